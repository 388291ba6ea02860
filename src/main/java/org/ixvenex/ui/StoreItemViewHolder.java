/*
 * Holds one store grid cell whose views are looked up once at construction. It fills the name and
 * thumbnail from a StoreItemBean and picks the cell's alignment from its position.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

class StoreItemViewHolder extends RecyclerView.ViewHolder {

    final StoreItemAdapter adapter;

    private RelativeLayout container;

    private RoundCornerImageView thumbnail;

    private TextView nameText;

    public StoreItemViewHolder(StoreItemAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = (RelativeLayout) itemView.findViewById(R.id.vv);
        thumbnail = (RoundCornerImageView) itemView.findViewById(R.id.vw);
        nameText = (TextView) itemView.findViewById(R.id.vx);
    }

    public void bindItem(final StoreItemBean item, int position) {
        nameText.setText(item.getName());
        // Glide caches the image on disk in all forms, shows a placeholder while loading and
        // center-crops the image into the rounded view.
        Glide.with(itemView.getContext()).load(item.getNormalImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.th).centerCrop().into(thumbnail);
        // Even positions align right and odd ones left, so position 3 aligns left.
        if (position % 2 == 0) {
            container.setGravity(Gravity.RIGHT);
        } else {
            container.setGravity(Gravity.LEFT);
        }
    }
}
