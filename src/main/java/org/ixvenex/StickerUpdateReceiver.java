package org.ixvenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.widgets.StickerHorizontalGroup;

/**
 * Redraws the strip when a download or a sticker edit changed the stickers.
 */
public class StickerUpdateReceiver extends BroadcastReceiver {

    final StickerHorizontalGroup group;

    public StickerUpdateReceiver(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (group.adapter != null) {
            group.adapter.refresh();
        }
    }
}
