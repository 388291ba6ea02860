/*
 * Loads sticker packs through StickerLoader and hands them to a single listener.
 */
package org.ixvenex.ui;

import android.content.Context;

import org.ixvenex.StickerLoader;

/**
 * Loads the user's sticker packs for the camera's strip, in the order the sticker manager keeps.
 */
public class StickerManager {

    final Context context;
    private BottomBarHelperListener listener;

    public StickerManager(Context context) {
        this.context = context;
    }

    /**
     * Setting the listener loads at once, synchronously on the caller's thread; load without a
     * listener does nothing.
     */
    public void setListener(BottomBarHelperListener listener) {
        this.listener = listener;
        load();
    }

    public void load() {
        if (listener != null) {
            listener.onStickersLoaded(StickerLoader.getStickers(context));
        }
    }
}
