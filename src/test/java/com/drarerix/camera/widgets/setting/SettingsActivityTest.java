/*
 * Exercises the settings screen against stored values: switch states read from preferences and
 * static configs, toggles written back and visible after reopening, the quality label picked from
 * the stored quality, and the rows that start the share chooser, feedback or theme screens, or
 * close the screen. Each check reopens through open(), so what it reads comes from storage rather
 * than from an earlier instance's views.
 */
package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.CameraConfig;
import org.ixvenex.GridConfig;
import org.ixvenex.LocationManagerHelper;
import org.ixvenex.ui.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The eight switch ids the toggle loop clicks; the reopen check expects each click to flip its
     * stored value exactly once.
     */
    private static final int[] SWITCHES = {R.id.ji, R.id.jj, R.id.jk, R.id.jm, R.id.jo, R.id.jq, R.id.jr, R.id.js};

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private boolean checked(SettingsActivity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesShowStoredValuesAndStoreChanges() {
        // Two values are stored as on before opening, so ji and jo must show checked while jj
        // shows its unchecked default.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "pref_key_camera_sound_effects", true);
        GridConfig.setEnabled(true);
        SettingsActivity activity = open();
        assertTrue(checked(activity, R.id.ji));
        assertTrue(checked(activity, R.id.jo));
        assertFalse(checked(activity, R.id.jj));

        // One click per switch: the two that started on end off and the other six end on, which
        // the reopened screen must show.
        for (int id : SWITCHES) {
            activity.findViewById(id).performClick();
        }
        assertFalse(GridConfig.isEnabled());
        assertTrue(LocationManagerHelper.getInstance().isEnabled());

        SettingsActivity reopened = open();
        assertFalse(checked(reopened, R.id.ji));
        assertFalse(checked(reopened, R.id.jo));
        for (int id : new int[]{R.id.jj, R.id.jk, R.id.jm, R.id.jq, R.id.jr, R.id.js}) {
            assertTrue(checked(reopened, id));
        }
    }

    @Test
    public void qualityLabelFollowsStoredQuality() {
        // Three stored qualities give three labels: 60 is Low, 100 High and 75 Normal; a new
        // screen is opened each time so the label reflects the value just stored.
        CameraConfig.setQuality(RuntimeEnvironment.getApplication(), 60);
        assertEquals("Low", ((TextView) open().findViewById(R.id.jg)).getText().toString());
        CameraConfig.setQuality(RuntimeEnvironment.getApplication(), 100);
        assertEquals("High", ((TextView) open().findViewById(R.id.jg)).getText().toString());
        CameraConfig.setQuality(RuntimeEnvironment.getApplication(), 75);
        assertEquals("Normal", ((TextView) open().findViewById(R.id.jg)).getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingsActivity activity = open();
        assertFalse(((TextView) activity.findViewById(R.id.jz)).getText().toString().isEmpty());

        // The share row starts a chooser whose wrapped EXTRA_INTENT must be an ACTION_SEND.
        activity.findViewById(R.id.k1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        activity.findViewById(R.id.k2).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.jv).performClick();
        assertEquals(MaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.go).performClick();
        assertTrue(activity.isFinishing());
    }
}
