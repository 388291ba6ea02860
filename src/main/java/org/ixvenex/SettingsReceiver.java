/*
 * Receiver for the "action" broadcast from MaskPicker.select.
 */
package org.ixvenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.widgets.setting.SettingsActivity;

/**
 * A theme was chosen: the settings screen shows its image again.
 */
public class SettingsReceiver extends BroadcastReceiver {

    private final SettingsActivity activity;

    public SettingsReceiver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The redraw is passed to the main-looper handler rather than done here, and it reads the
        // level that select stored before broadcasting.
        SettingsActivity.getHandler(activity).sendEmptyMessage(0);
    }
}
