/*
 * The two actions a sticker row can trigger; StickerViewHolder picks one according to its mode.
 */
package org.ixvenex.ui;

/**
 * The action button of a sticker manager row.
 */
public interface StickerActionCallback {

    void moveToTop();

    void deleteSticker();
}
