/*
 * Handles a tap on one sticker cell. The previous selection is deselected, the item at the
 * captured position becomes the adapter's selected item, and the adapter's selection callback,
 * when one is set, is told about it.
 */
package org.ixvenex.ui;

import android.view.View;

import org.ixvenex.StickerAdapter;

public class PositionClickListener implements View.OnClickListener {

    final StickerAdapter owner;

    final int position;


    public PositionClickListener(final StickerAdapter adapter, final int position) {
        this.owner = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        if (owner.selectedItem != null) {
            owner.selectedItem.setSelected(false);
        }
        owner.selectedItem = owner.items.get(position);

        if (owner.selectCallback != null) {
            owner.selectCallback.onItemSelected(owner, owner.items.get(position), position);
        }
    }
}
