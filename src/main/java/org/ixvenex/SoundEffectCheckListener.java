/*
 * Switch listener that stores the camera sound-effects flag.
 */
package org.ixvenex;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

import org.ixvenex.ui.PreferenceUtils;

public class SoundEffectCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingsActivity activity;

    public SoundEffectCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key is written directly here, using the activity as the context, rather than through
        // a config class like the other flags.
        PreferenceUtils.putBoolean(activity, "pref_key_camera_sound_effects", isChecked);
    }
}
