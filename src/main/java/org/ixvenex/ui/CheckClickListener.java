/*
 * Row tap handler for the downloadable-poster grid; it reads the adapter's mode and listener
 * through the holder.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.selfie.beauty.plus.camera.R;

/**
 * Tile tap: in selection mode toggles the poster's check (locked posters stay unchecked unless
 * premium) and recounts the bottom bar; otherwise hands the poster to the adapter's listener.
 */
public class CheckClickListener implements View.OnClickListener {

    final DownloadItemViewHolder holder;
    final StoreItemBean item;

    public CheckClickListener(DownloadItemViewHolder holder, StoreItemBean item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DownloadStoreAdapter adapter = holder.adapter;
        // Outside selection mode the tap goes to the adapter's listener, if any, and nothing is
        // checked.
        if (!adapter.selectable) {
            if (adapter.listener != null) {
                adapter.listener.onItemAction(item);
            }
            return;
        }
        // Only checking is gated: a level above zero without premium is refused, while unchecking
        // and level 0 always pass.
        if (!item.isChecked() && item.getLevel() != 0 && !it.camera.app.SweetApp.isPremium) {
            return;
        }
        item.setChecked(!item.isChecked());
        // A checked item shows R.drawable.td and an unchecked one R.drawable.tc.
        holder.checkImage.setImageResource(item.isChecked() ? R.drawable.td : R.drawable.tc);
        // The bottom bar recount runs only when the host is a StorePosterDetailListActivity.
        if (adapter.getActivity() instanceof StorePosterDetailListActivity) {
            StorePosterDetailListActivity.refreshBottomProgress((StorePosterDetailListActivity) adapter.getActivity());
        }
    }
}
