/*
 * Click handler on the settings screen that moves the theme level forward one step and asks the
 * settings handler to redraw the theme image.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class LevelClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public LevelClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Steps to the next theme (1..19) and shows it.
        SettingsActivity.setLevel(SettingsActivity.getLevel() % 19 + 1);
        // The level is set before this message is sent, because the handler reads the level when
        // it draws the image.
        SettingsActivity.getHandler(activity).sendEmptyMessage(0);
    }
}
