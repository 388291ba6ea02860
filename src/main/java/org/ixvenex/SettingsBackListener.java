/*
 * Back button of the settings screen. It closes the activity.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingsBackListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public SettingsBackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
