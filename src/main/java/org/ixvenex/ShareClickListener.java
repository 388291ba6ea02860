/*
 * Settings entry that shares the app's name as plain text.
 */
package org.ixvenex;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.selfie.beauty.plus.camera.R;

public class ShareClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public ShareClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
        // Wrapping the intent in a chooser with a null title lets the user pick a target each time
        // instead of using a default.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
