/*
 * Privacy entry on the settings screen. A tap shows the settings_privacy text in a short toast and
 * does nothing more.
 */
package org.ixvenex;

import android.view.View;
import android.widget.Toast;

import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.selfie.beauty.plus.camera.R;

public class PrivacyClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public PrivacyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, R.string.settings_privacy, Toast.LENGTH_SHORT).show();
    }
}
