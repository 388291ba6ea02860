/*
 * Sits between a sticker strip adapter and the group. It reads and writes the group's last-click
 * time and routes recommended items to the group's click handler. Any other item is marked
 * selected and then passed to the group's own callback.
 */
package org.ixvenex;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

import org.ixvenex.ui.StickerSelectCallback;

/**
 * First stop of a strip tap: drops double taps, runs the download rules of recommended packs, and
 * hands every other entry to the group's select callback.
 */
public class AdapterClickListener implements StickerSelectCallback {

    final StickerHorizontalGroup group;

    public AdapterClickListener(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onItemSelected(RecyclerView.Adapter adapter, StickerItem item, int position) {
        long now = SystemClock.uptimeMillis();
        // Taps within 500 ms of the last accepted tap are dropped, and only accepted taps update
        // the time. Taps at 0, 300 and 600 ms accept those at 0 and 600.
        if (now - StickerHorizontalGroup.getLastClickTime(group) < 500) {
            return;
        }
        StickerHorizontalGroup.setLastClickTime(group, now);
        // The adapter must be a StickerAdapter; the cast fails otherwise.
        StickerAdapter stickerAdapter = (StickerAdapter) adapter;
        if (item.getStickerSelectType() == StickerSelectType.RECOMMEND) {
            // A recommended item is selected only when handleStickerClick returns true, and it
            // never reaches the group's callback.
            if (StickerHorizontalGroup.handleStickerClick(group, stickerAdapter, position)) {
                stickerAdapter.selectItem(item);
            }
            return;
        }
        stickerAdapter.selectItem(item);
        StickerSelectCallback callback = StickerHorizontalGroup.getOnItemClickListener(group);
        if (callback != null) {
            callback.onItemSelected(adapter, item, position);
        }
    }
}
