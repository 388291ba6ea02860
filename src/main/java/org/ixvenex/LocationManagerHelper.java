/*
 * Keeps the on/off flag for location in photos in the default preferences, under one shared
 * instance. LocationCheckListener writes it and any reader calls isEnabled.
 */
package org.ixvenex;

import org.ixvenex.ui.PreferenceUtils;

import it.camera.app.SweetApp;

/**
 * Whether photos get the location: a flag in the default preferences.
 */
public class LocationManagerHelper {

    private static final String KEY = "pref_key_location";
    private static final LocationManagerHelper INSTANCE = new LocationManagerHelper();

    public static LocationManagerHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // The flag is off until something writes it.
        return PreferenceUtils.getBoolean(SweetApp.getContext(), KEY, false);
    }

    public void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
