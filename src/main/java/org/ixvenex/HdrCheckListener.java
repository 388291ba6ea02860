/*
 * Settings switch handler that saves every checked change straight to HdrConfig; the activity
 * passed in is not stored.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class HdrCheckListener implements CompoundButton.OnCheckedChangeListener {

    public HdrCheckListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HdrConfig.setEnabled(isChecked);
    }
}
