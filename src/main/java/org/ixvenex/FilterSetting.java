/*
 * Writes the filter flag through PreferenceUtils using the application context; KEY is public so
 * readers can look up the same entry.
 */
package org.ixvenex;

import it.camera.app.SweetApp;

import org.ixvenex.ui.PreferenceUtils;

/**
 * Whether the filter feature is on, kept in the preferences.
 */
public class FilterSetting {

    public static final String KEY = "feature_filter";

    public static void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
