/*
 * Receives the adapter, the sticker and its position when a sticker cell is selected.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.beans.StickerItem;

public interface StickerSelectCallback {
    void onItemSelected(RecyclerView.Adapter adapter, StickerItem item, int position);
}
