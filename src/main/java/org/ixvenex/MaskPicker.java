/*
 * Ends the theme picker. open only closes it, while select first stores the new level and tells
 * the settings screen, whose SettingsReceiver redraws the theme image.
 */
package org.ixvenex;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class MaskPicker {

    /**
     * The top bar's image leaves the theme screen unchanged.
     */
    public static void open(Activity activity) {
        activity.finish();
    }

    /**
     * Sets the theme level, broadcasts "action" to the settings screen and closes the picker.
     */
    static void select(Activity activity, int level) {
        // The level is stored before the broadcast so that receivers read the new value.
        SettingsActivity.setLevel(level);
        // setPackage limits delivery to this app's own receivers.
        activity.sendBroadcast(new Intent("action").setPackage(activity.getPackageName()));
        activity.finish();
    }
}
