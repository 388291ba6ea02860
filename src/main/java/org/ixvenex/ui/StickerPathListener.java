/*
 * Single-method callback that is handed a selected sticker path as a String.
 */
package org.ixvenex.ui;

public interface StickerPathListener {
    void onStickerPathSelected(String path);
}
