/*
 * Settings entry that cycles the saved picture quality and updates its label.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.selfie.beauty.plus.camera.R;

public class ResolutionClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public ResolutionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cycles the picture quality 100 -> 80 -> 60 -> 100.
        int quality = CameraConfig.getQuality(activity);
        // Any value other than 100 or 80, 90 for example, goes to 100.
        quality = quality == 100 ? 80 : quality == 80 ? 60 : 100;
        CameraConfig.setQuality(activity, quality);
        // The labels map as 100 to bl, 60 to bm and 80 to bn.
        SettingsActivity.getResolutionText(activity).setText(quality == 100 ? R.string.bl : quality == 60 ? R.string.bm : R.string.bn);
    }
}
