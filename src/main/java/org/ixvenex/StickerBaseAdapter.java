/*
 * Base for adapters whose cells stack a square image above a centred white label. Cells are built
 * in code. Each holder keeps direct references to both views, so subclasses can bind without
 * searching the view tree. Subclasses still supply the item count and the binding.
 */
package org.ixvenex;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the sticker strip adapter: one cell with an image and a short label.
 */
public abstract class StickerBaseAdapter extends RecyclerView.Adapter<StickerBaseAdapter.CellHolder> {

    /**
     * Used for every view and for the display density. It is set once, in the constructor.
     */
    protected Context context;

    public StickerBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // Converts 56 dp to pixels and casts the result to int. At density 2.0 the image is 112 by
        // 112 px.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        cell.addView(label);
        // viewType is ignored, so every position gets the same cell shape.
        return new CellHolder(cell, image, label);
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;

        CellHolder(View itemView, ImageView image, TextView label) {
            super(itemView);
            this.image = image;
            this.label = label;
        }
    }
}
