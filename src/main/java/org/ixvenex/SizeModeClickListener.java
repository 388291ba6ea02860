/*
 * Settings entry that flips the size mode.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SizeModeClickListener implements View.OnClickListener {

    public SizeModeClickListener(SettingsActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // 1 - mode swaps 0 and 1, while a value of 2 would become -1.
        SettingsActivity.setSizeMode(1 - SettingsActivity.getSizeMode());
    }
}
