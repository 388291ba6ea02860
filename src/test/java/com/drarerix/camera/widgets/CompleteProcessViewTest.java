/*
 * Measuring the completion view with unspecified specs on an xhdpi screen must give a width equal
 * to dimension g5 in pixels. This shows that the view falls back to that size when its parent sets
 * no bound.
 */
package com.drarerix.camera.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selfie.beauty.plus.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CompleteProcessViewTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void unboundSizeIsTheDefaultDimensionInPixels() {
        CompleteProcessView view = new CompleteProcessView(RuntimeEnvironment.getApplication());
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        assertEquals(view.getResources().getDimensionPixelSize(R.dimen.g5), view.getMeasuredWidth());
    }
}
