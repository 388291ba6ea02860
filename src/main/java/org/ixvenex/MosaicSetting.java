/*
 * Writes the mosaic feature flag to the preferences.
 */
package org.ixvenex;

import it.camera.app.SweetApp;

import org.ixvenex.ui.PreferenceUtils;

/**
 * Whether the mosaic feature is on, kept in the preferences.
 */
public class MosaicSetting {

    /**
     * The key is public so that readers can use the same string.
     */
    public static final String KEY = "feature_mosaic";

    public static void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
