/*
 * One eagerly created shared instance stores the chosen colour id through PreferenceUtils, using
 * the application context.
 */
package org.ixvenex;

import it.camera.app.SweetApp;

import org.ixvenex.ui.PreferenceUtils;

/**
 * The selected colour item, kept in the preferences by id.
 */
public class ColorSelector {

    public static final String KEY = "selected_color_id";

    private static final ColorSelector instance = new ColorSelector();

    public static ColorSelector getInstance() {
        return instance;
    }

    /**
     * The id is saved as its decimal text, e.g. 7 becomes "7", so readers must parse it back.
     */
    public void setSelectedColor(int id) {
        PreferenceUtils.putString(SweetApp.getContext(), KEY, String.valueOf(id));
    }
}
