/*
 * Drives the feedback screen under Robolectric. The send overlay stays unclickable while the
 * content is blank and becomes clickable once text is entered. A click then starts a chooser whose
 * wrapped ACTION_SEND carries the content and the contact, records the contact on the activity's
 * feedback object, and finishes the activity.
 */
package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selfie.beauty.plus.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void sendIsInactiveUntilContentThenHandsFeedbackOn() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View overlay = activity.findViewById(R.id.gv);
        EditText content = (EditText) activity.findViewById(R.id.gq);
        assertFalse(overlay.isClickable());

        // Content made only of spaces still counts as empty, so the overlay must stay unclickable.
        content.setText("  ");
        assertFalse(overlay.isClickable());
        content.setText("The grid is too thin");
        ((EditText) activity.findViewById(R.id.gt)).setText("me@mail.test");
        assertTrue(overlay.isClickable());

        overlay.performClick();
        // The started intent is a chooser, so the send intent itself is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("The grid is too thin"));
        assertTrue(text.contains("me@mail.test"));
        assertEquals("me@mail.test", activity.feedback.contact);
        assertTrue(activity.isFinishing());
    }
}
