/*
 * Builds an ACTION_SEND plain-text intent carrying the app label read from the package manager,
 * then opens the system chooser with no title.
 */
package com.drarerix.camera.beans;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares the app's name through the system chooser.
 */
public class Share {

    public void shareMorePlatform(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
