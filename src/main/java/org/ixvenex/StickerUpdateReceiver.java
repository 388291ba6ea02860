/*
 * Broadcast receiver tied to one sticker strip. The edit-sticker action rebuilds the strip's data
 * from the folders on disk, on the thread that delivers the broadcast. Any other action only asks
 * the strip's adapter to refresh.
 */
package org.ixvenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.widgets.StickerHorizontalGroup;

/**
 * Redraws the strip when a download changed the stickers, and reloads it after a sticker edit.
 */
public class StickerUpdateReceiver extends BroadcastReceiver {

    final StickerHorizontalGroup group;

    public StickerUpdateReceiver(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ACTION_TYPE_DEIT_STICKER".equals(intent.getAction())) {
            group.setData(StickerLoader.getStickers(group.getContext()));
        } else if (group.adapter != null) {
            group.adapter.refresh();
        }
    }
}
