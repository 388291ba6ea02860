/*
 * Switch listener that saves the location flag as the switch changes. The activity passed in is
 * not kept.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class LocationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public LocationCheckListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LocationManagerHelper.getInstance().setEnabled(isChecked);
    }
}
