/*
 * Callback that StickerView fires when a sticker is added or touched.
 */
package com.drarerix.sticker;

public interface OnStickerEditStateChangeListener {
    void onStartEdit();
}
