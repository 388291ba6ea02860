package org.ixvenex.ui;

import android.view.View;

/**
 * Click handler bound to one adapter position; moves the adapter's selection to the sticker at
 * that position.
 */
class PositionClickListener implements View.OnClickListener {

    final StickerPickerAdapter owner;

    final int position;


    PositionClickListener(final StickerPickerAdapter adapter, final int position) {
        this.owner = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // The previous item's selected flag is cleared, but the new item's flag is not set here.
        if (owner.selectedItem != null) {
            owner.selectedItem.setSelected(false);
        }
        owner.selectedItem = owner.stickers.get(position);

        // The callback is optional; the selection is recorded even when none is set.
        if (owner.selectCallback != null) {
            owner.selectCallback.onItemSelected(owner, owner.stickers.get(position), position);
        }
    }
}
