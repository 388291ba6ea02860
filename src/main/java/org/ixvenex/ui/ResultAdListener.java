/*
 * Listener holding the share activity. When onAdLoaded fires, it makes adLayout visible and does
 * nothing with the ad object itself.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.ShareActivity;

/**
 * Shows the share screen's ad slot once its native ad has loaded.
 */
public class ResultAdListener implements bjx<bjr> {

    final ShareActivity activity;

    public ResultAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(bjr ad) {
        activity.adLayout.setVisibility(View.VISIBLE);
    }
}
