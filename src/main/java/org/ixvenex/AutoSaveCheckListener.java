/*
 * Writes the switch state straight to the auto-save preference on every change; the activity
 * passed to the constructor is not kept.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class AutoSaveCheckListener implements CompoundButton.OnCheckedChangeListener {

    public AutoSaveCheckListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AutoSaveConfig.setEnabled(isChecked);
    }
}
