/*
 * Switch listener that saves the mirror flag through MirrorConfig. The activity passed in is not
 * kept.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class MirrorCheckListener implements CompoundButton.OnCheckedChangeListener {

    public MirrorCheckListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MirrorConfig.setEnabled(isChecked);
    }
}
