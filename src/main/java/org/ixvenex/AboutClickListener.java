/*
 * Shows a short toast with the app name and its version name, using the settings activity both as
 * the context and to look up the string.
 */
package org.ixvenex;

import android.view.View;
import android.widget.Toast;

import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.selfie.beauty.plus.camera.R;

public class AboutClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public AboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, activity.getString(R.string.app_name) + " " + AppUtils.getVersionName(activity), Toast.LENGTH_SHORT).show();
    }
}
