/*
 * Receiver that SimplePosterActivity registers so its style follows theme changes.
 */
package org.ixvenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.SimplePosterActivity;

import it.camera.app.SweetApp;

/**
 * On the "action" broadcast (a theme change) takes the app's current style id.
 */
public class PosterReceiver extends BroadcastReceiver {

    final SimplePosterActivity activity;

    public PosterReceiver(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing in the intent is read. The new style id is taken from the app object, whose
        // value is expected to be current once "action" arrives.
        activity.styleId = SweetApp.getInstance().getStyleId();
    }
}
