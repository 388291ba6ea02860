/*
 * Receives the pack list from StickerLoader.load on the main thread and puts it into the sticker
 * manager's adapter, replacing what was there.
 */
package org.ixvenex;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.beans.StickerItem;

import org.ixvenex.ui.StickerAdapter;

import java.util.List;

public class StickerLoadListener {

    private final StickerManagerActivity activity;

    public StickerLoadListener(StickerManagerActivity activity) {
        this.activity = activity;
    }

    public void onStickersLoaded(List<StickerItem> stickers) {
        // A finishing activity is left alone, because the worker thread can finish after the
        // screen closes.
        if (activity.isFinishing()) {
            return;
        }
        StickerAdapter adapter = StickerManagerActivity.getAdapter(activity);
        adapter.clear();
        adapter.addAll(stickers);
        adapter.notifyDataSetChanged();
    }
}
