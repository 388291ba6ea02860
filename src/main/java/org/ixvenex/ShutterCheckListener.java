/*
 * Switch listener that saves the touch-shutter flag through ShutterConfig. The activity passed in
 * is not kept.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShutterCheckListener implements CompoundButton.OnCheckedChangeListener {

    public ShutterCheckListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShutterConfig.setEnabled(isChecked);
    }
}
