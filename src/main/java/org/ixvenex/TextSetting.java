/*
 * Static writer of the text feature flag under feature_text in the app's preferences; nothing here
 * reads it.
 */
package org.ixvenex;

import it.camera.app.SweetApp;

import org.ixvenex.ui.PreferenceUtils;

/**
 * Whether the text feature is on, kept in the preferences.
 */
public class TextSetting {

    public static final String KEY = "feature_text";

    public static void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
