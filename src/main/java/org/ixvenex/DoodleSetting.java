/*
 * Writes the doodle flag through PreferenceUtils using the application context; KEY is public so
 * readers can look up the same entry.
 */
package org.ixvenex;

import it.camera.app.SweetApp;

import org.ixvenex.ui.PreferenceUtils;

/**
 * Whether the doodle feature is on, kept in the preferences.
 */
public class DoodleSetting {

    public static final String KEY = "feature_doodle";

    public static void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
