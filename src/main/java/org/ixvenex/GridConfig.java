/*
 * Reads and writes the grid flag through PreferenceUtils using the application context, so callers
 * need no Context argument.
 */
package org.ixvenex;

import org.ixvenex.ui.PreferenceUtils;

import it.camera.app.SweetApp;

/**
 * Camera setting flag, kept in the default preferences.
 */
public class GridConfig {

    private static final String KEY = "pref_key_grid";

    public static boolean isEnabled() {
        // Off until a value is first saved.
        return PreferenceUtils.getBoolean(SweetApp.getContext(), KEY, false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
