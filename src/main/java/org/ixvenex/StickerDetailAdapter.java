/*
 * Adapter for one store pack's page, driven entirely by the StoreItemBean set through
 * setStoreItem. View type 0 is a header of two stacked text views for the pack's name and text.
 * Type 1 is a rounded image that Glide loads from the pack's thumbnail URL for that position.
 */
package org.ixvenex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;
import com.selfie.beauty.plus.camera.R;

/**
 * A sticker pack's page: position 0 is the header (name and description), positions 1..count
 * show sticker-1.png .. sticker-count.png.
 */
public class StickerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private StoreItemBean storeItem;

    public StickerDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the pack and redraws every row. Passing null empties the list.
     */
    public void setStoreItem(StoreItemBean storeItem) {
        this.storeItem = storeItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One header plus one cell per sticker, so a count of 5 gives 6 positions. With no pack
        // there are no positions, so binding never sees a null item.
        return storeItem == null ? 0 : 1 + storeItem.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Density is cast to int for pixel sizes. At 3.0 the header padding is 36 px and each
        // image cell is 240 px high.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        if (viewType == 0) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.VERTICAL);
            header.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
            // onBindViewHolder puts the name in child 0 and the text in child 1, so this order
            // must match.
            header.addView(new TextView(context));
            header.addView(new TextView(context));
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        ImageView image = new RoundCornerImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setPadding(4 * dp, 4 * dp, 4 * dp, 4 * dp);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80 * dp));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            LinearLayout header = (LinearLayout) holder.itemView;
            ((TextView) header.getChildAt(0)).setText(storeItem.getName());
            ((TextView) header.getChildAt(1)).setText(storeItem.getContext());
            return;
        }
        // The adapter position is passed unchanged, so stickers are numbered from 1 because the
        // header holds 0. The placeholder shows until the image loads.
        Glide.with(context).load(storeItem.getStickerThumbnailUrl(position)).placeholder(R.drawable.th)
                .into((ImageView) holder.itemView);
    }
}
