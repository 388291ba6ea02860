/*
 * Refreshes the color detail screen when a local broadcast arrives. Either recognised action
 * refreshes the shown color's entry in the shared ColorManager by its id, then has the activity
 * re-read its item and redraw its views. Any other action is ignored.
 */
package org.ixvenex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.adapters.store.StoreColorDetailActivity;

public class ColorDetailReceiver extends BroadcastReceiver {

    /**
     * Activity whose current color item is refreshed and whose views are redrawn.
     */
    final StoreColorDetailActivity activity;

    public ColorDetailReceiver(final StoreColorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("action_update_view")) {
            ColorManager.getInstance().refreshColor(StoreColorDetailActivity.getColorItem(activity).id);
            StoreColorDetailActivity.updateItem(activity);
            StoreColorDetailActivity.updateViews(activity);
        } else if (intent.getAction().equals("ACTION_COLOR")) {
            ColorManager.getInstance().refreshColor(StoreColorDetailActivity.getColorItem(activity).id);
            StoreColorDetailActivity.updateItem(activity);
            StoreColorDetailActivity.updateViews(activity);

        }
    }
}
