/*
 * Receiver for the big view; it ignores every intent while the poster list is null or empty.
 * action_update_view refreshes the load button, and an ACTION_POSTER intent hands its
 * download_item_id to downloadIfMatch.
 */
package org.ixvenex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

/**
 * Poster big view: a finished download refreshes the button; ACTION_POSTER starts the download
 * when it names the current poster.
 */
public class PosterUseUpdateReceiver extends BroadcastReceiver {

    final StorePosterUseDetailActivity activity;

    public PosterUseUpdateReceiver(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.posters == null || activity.posters.isEmpty()) {
            return;
        }
        if ("action_update_view".equals(intent.getAction())) {
            StorePosterUseDetailActivity.refreshLoadButton(activity);
        } else if ("ACTION_POSTER".equals(intent.getAction())) {
            // A missing id extra is passed on as 0.
            StorePosterUseDetailActivity.downloadIfMatch(activity, intent.getIntExtra("download_item_id", 0));
        }
    }
}
