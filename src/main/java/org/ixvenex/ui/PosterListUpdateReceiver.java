/*
 * Broadcast receiver tied to the poster list activity. action_update_view refreshes the whole
 * adapter. The activity's ACTION_POSTER refreshes only the tile whose poster id matches the
 * intent's download_item_id.
 */
package org.ixvenex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

/**
 * Poster list: a finished download refreshes the tiles; ACTION_POSTER starts the
 * download of the poster with that id.
 */
public class PosterListUpdateReceiver extends BroadcastReceiver {

    final StorePosterDetailListActivity activity;

    public PosterListUpdateReceiver(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_update_view".equals(intent.getAction())) {
            StorePosterDetailListActivity.refreshAdapter(activity);
        } else if (StorePosterDetailListActivity.ACTION_POSTER.equals(intent.getAction())) {
            // A missing extra reads as 0, which matches only a poster whose id is 0.
            int id = intent.getIntExtra("download_item_id", 0);
            List<StoreItemBean> posters = StorePosterDetailListActivity.getPosters(activity);
            // The linear search stops at the first matching id; if nothing matches, nothing is
            // refreshed.
            for (int i = 0; i < posters.size(); i++) {
                if (posters.get(i).getId() == id) {
                    StorePosterDetailListActivity.getPosterAdapter(activity).refreshItem(i);
                    break;
                }
            }
        }
    }
}
