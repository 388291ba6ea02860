/*
 * Forwards local broadcasts to the font detail screen. A view update refreshes its bottom
 * progress, and a font action starts downloading the item id carried in the intent.
 */
package org.ixvenex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

public class FontDetailReceiver extends BroadcastReceiver {

    final StoreFontDetailActivity activity;

    public FontDetailReceiver(final StoreFontDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first, so an intent with no action matches neither branch instead of
        // throwing.
        if ("action_update_view".equals(intent.getAction())) {
            StoreFontDetailActivity.updateBottomProgress(activity);
        } else if ("ACTION_FONT".equals(intent.getAction())) {
            int id = intent.getIntExtra("download_item_id", 0);
            StoreFontDetailActivity.startDownload(activity, id);
        }
    }
}
