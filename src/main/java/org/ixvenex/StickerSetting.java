/*
 * Singleton that stores the sticker feature flag under feature_sticker in the app's preferences.
 * This class only writes the flag; KEY is public so other code can look it up.
 */
package org.ixvenex;

import it.camera.app.SweetApp;

import org.ixvenex.ui.PreferenceUtils;

/**
 * Whether the sticker feature is on, kept in the preferences.
 */
public class StickerSetting {

    public static final String KEY = "feature_sticker";

    private static final StickerSetting instance = new StickerSetting();

    public static StickerSetting getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(SweetApp.getContext(), KEY, enabled);
    }
}
