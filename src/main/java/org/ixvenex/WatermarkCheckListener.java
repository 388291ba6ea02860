/*
 * Mirrors a settings switch into WatermarkConfig, writing each change at once. The activity passed
 * in is not kept.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class WatermarkCheckListener implements CompoundButton.OnCheckedChangeListener {

    public WatermarkCheckListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WatermarkConfig.setEnabled(isChecked);
    }
}
