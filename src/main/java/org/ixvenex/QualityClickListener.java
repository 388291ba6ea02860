/*
 * Settings entry that opens this app's page in a store app, found by its package name.
 */
package org.ixvenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class QualityClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public QualityClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rates the app in the store app, when one is installed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // When no installed app handles the intent, the tap does nothing, where starting it
        // directly would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
