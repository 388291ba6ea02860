/*
 * Settings switch handler that saves every checked change straight to GridConfig; the activity
 * passed in is not stored.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class GridCheckListener implements CompoundButton.OnCheckedChangeListener {

    public GridCheckListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GridConfig.setEnabled(isChecked);
    }
}
