/*
 * Receiver for the sticker detail screen. action_update_view refreshes its button, and
 * ACTION_STICKER passes the download_item_id extra, or 0 when it is absent, to downloadIfMatch.
 * Other actions are ignored.
 */
package org.ixvenex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StoreStickersReceiver extends BroadcastReceiver {

  final StoreStickersDetailActivity activity;

  public StoreStickersReceiver(StoreStickersDetailActivity activity) {
    this.activity = activity;
  }


  @Override public void onReceive(Context context, Intent intent) {
    if("action_update_view".equals(intent.getAction())) {
      StoreStickersDetailActivity.refreshButton(activity);
    } else if("ACTION_STICKER".equals(intent.getAction())) {
      int downloadItemId = intent.getIntExtra("download_item_id", 0);
      activity.downloadIfMatch(downloadItemId);
    }
  }
  
}
