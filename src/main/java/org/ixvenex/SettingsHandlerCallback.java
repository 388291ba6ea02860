/*
 * Handler on the main looper that sets the settings screen's theme image from the current level.
 * Any message does this.
 */
package org.ixvenex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.drarerix.camera.widgets.setting.SettingsActivity;

/**
 * Shows the image of the current theme level.
 */
public class SettingsHandlerCallback extends Handler {

    private final SettingsActivity activity;

    public SettingsHandlerCallback(SettingsActivity activity) {
        // Messages sent from any thread are handled on the main thread, where views may be
        // changed.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageView themeImage = SettingsActivity.getThemeImage(activity);
        // When the screen has no theme image, the message is ignored.
        if (themeImage != null) {
            // The level is used directly as the index, so the array needs an entry at index 19.
            themeImage.setBackgroundResource(SettingsActivity.getThemeDrawables(activity)[SettingsActivity.getLevel()]);
        }
    }
}
