/*
 * Binds the sticker strip. Each row shows a label chosen by its type, an image from a file or a
 * resource, and a dark background when selected. selectItem moves the selection from one sticker
 * to another. A tap is passed on with the row's position through PositionClickListener.
 */
package org.ixvenex;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.PositionClickListener;
import org.ixvenex.ui.StickerSelectCallback;

/**
 * Sticker strip adapter. A tap records the selection and goes to selectCallback.
 */
public class StickerAdapter extends StickerBaseAdapter {

    public List<StickerItem> items = new ArrayList<>();
    public StickerItem selectedItem;
    /**
     * Kept public so that PositionClickListener can reach it through the adapter.
     */
    public StickerSelectCallback selectCallback;

    public StickerAdapter(Context context) {
        super(context);
    }

    public void setItems(List<StickerItem> items) {
        // The list is used as given, so later changes to it appear after the next refresh.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setClickListener(StickerSelectCallback callback) {
        this.selectCallback = callback;
    }

    /**
     * Position of the sticker with this id, or -1.
     */
    public int findPosition(String id) {
        for (int i = 0; i < items.size(); i++) {
            // Ids are compared as text. Example: an id of 12 matches "12", but it does not match
            // "012".
            if (String.valueOf(items.get(i).getId()).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public void selectItem(StickerItem item) {
        // Clearing the previous item first keeps only one sticker marked. A null item throws after
        // that step.
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        selectedItem = item;
        item.setSelected(true);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        StickerItem item = items.get(position);
        StickerSelectType type = item.getStickerSelectType();
        String label = item.getName();
        // Label order: a store entry reads "Store", a common entry without a file reads "Clear",
        // settings reads "More", download state 1 reads "...", and everything else uses the name.
        if (type == StickerSelectType.STORE) {
            label = "Store";
        } else if (type == StickerSelectType.COMMON && item.getPath() == null) {
            label = "Clear";
        } else if (type == StickerSelectType.SETTINGS) {
            label = "More";
        } else if (item.getDownloadState() == 1) {
            label = "...";
        }
        holder.label.setText(label);
        // A file path wins over a resource. With neither, the image is cleared so that a reused
        // row does not keep an old picture.
        if (item.getPath() != null) {
            Glide.with(context).load(new File(item.getPath())).into(holder.image);
        } else if (item.getRes() != 0) {
            holder.image.setImageResource(item.getRes());
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setBackgroundColor(item.isSelected() ? Color.DKGRAY : Color.TRANSPARENT);
        // The bound position is captured at this point, so a row shows the right item only after
        // the list is refreshed.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, though binding still needs a non-null list.
        return items == null ? 0 : items.size();
    }
}
