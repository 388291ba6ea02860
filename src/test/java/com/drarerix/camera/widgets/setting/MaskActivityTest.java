/*
 * Checks that picking a theme in the theme list updates the stored level and the theme image on a
 * settings screen that is already open.
 */
package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.selfie.beauty.plus.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaskActivityTest {

    /**
     * Reads which drawable resource the theme image's background was created from, so it can be
     * compared with R.drawable ids.
     */
    private static int themeRes(SettingsActivity settings) {
        ImageView image = (ImageView) settings.findViewById(R.id.ju);
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    @Test
    public void choosingAThemeShowsItInSettings() {
        // The level is static state, so it is set before settings opens to make the starting image
        // known.
        SettingsActivity.setLevel(1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.drawable.pp, themeRes(settings));

        MaskActivity mask = Robolectric.buildActivity(MaskActivity.class).setup().get();
        RecyclerView list = (RecyclerView) mask.findViewById(R.id.ht);
        assertEquals(20, list.getAdapter().getItemCount());
        // Measuring and laying out a tall area makes the list bind its view holders; without this,
        // findViewHolderForAdapterPosition would find none.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);

        // Adapter position 3 is the third icon (after the header): theme level 3.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Runs the work posted by the click before the level and image are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, SettingsActivity.getLevel());
        assertEquals(R.drawable.pt, themeRes(settings));
        assertTrue(mask.isFinishing());
    }
}
