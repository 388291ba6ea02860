/*
 * Static getter and setter for the touch-shutter flag, stored under "pref_key_touch_shutter"
 * through the application context.
 */
package org.ixvenex;

import org.ixvenex.ui.PreferenceUtils;

import it.camera.app.SweetApp;

/**
 * Camera setting flag, kept in the default preferences.
 */
public class ShutterConfig {

    private static final String KEY = "pref_key_touch_shutter";

    public static boolean isEnabled() {
        // The flag is off until it is first set.
        return PreferenceUtils.getBoolean(SweetApp.getContext(), KEY, false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
