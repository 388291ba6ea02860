/*
 * Handles the two answers to the privacy dialog on the splash screen.
 */
package org.ixvenex;

import android.app.Dialog;

import com.drarerix.camera.activity.SplashActivity;

import org.ixvenex.ui.DialogCallback;
import org.ixvenex.ui.PreferenceUtils;

/**
 * Answers the privacy dialog: agreeing records the acceptance and goes on to the first-launch
 * check; declining closes the app.
 */
public class SplashDialogListener implements DialogCallback {

    final SplashActivity activity;

    public SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // The acceptance is saved before checkFirstLaunch so that the check and later launches see
        // it.
        PreferenceUtils.putBoolean(activity, BaseSplashActivity.KEY_PRIVACY_ACCEPTED, true);
        dialog.dismiss();
        activity.checkFirstLaunch();
    }

    @Override
    public void onCancel(Dialog dialog) {
        // The dialog is dismissed before the activity finishes, which avoids leaking its window.
        dialog.dismiss();
        activity.finish();
    }
}
