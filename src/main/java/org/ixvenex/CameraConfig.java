/*
 * Reads and writes the capture quality in the app's default shared preferences under one key; both
 * methods need only a Context and store the value exactly as given.
 */
package org.ixvenex;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * JPEG quality of captured pictures: 100, 80 or 60.
 */
public class CameraConfig {

    private static final String KEY_QUALITY = "pref_key_camera_quality";

    public static int getQuality(Context context) {
        // Falls back to 80 until a value has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_QUALITY, 80);
    }

    public static void setQuality(Context context, int quality) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_QUALITY, quality).apply();
    }
}
