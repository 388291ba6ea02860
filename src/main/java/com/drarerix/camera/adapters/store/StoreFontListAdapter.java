/*
 * Feeds font thumbnails to the list screen's grid. BaseListAdapter holds the items and calls
 * onBindViewItem, which casts each holder and item and hands them to FontListVH for image loading.
 * Every row is the same cell layout, whatever the view type.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

import org.ixvenex.ui.BaseListAdapter;
import org.ixvenex.ui.BaseViewHolder;

public class StoreFontListAdapter extends BaseListAdapter {

    public StoreFontListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<StoreItemBean> items) {
        // Clearing first makes each call replace the contents rather than append to them.
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newFontListViewHolder(parent, viewType);
    }

    public FontListVH newFontListViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the cell's root does not take layout parameters from the
        // grid.
        View view = LayoutInflater.from(context).inflate(R.layout.ep, null);
        return new FontListVH(view);
    }

    protected void bindItem(FontListVH holder, StoreItemBean item) {
        holder.bind(item);
    }

    @Override
    protected void onBindViewItem(BaseViewHolder holder, Object item) {
        // The casts assume that every item is a StoreItemBean and every holder a FontListVH;
        // anything else throws ClassCastException here.
        bindItem((FontListVH) holder, (StoreItemBean) item);
    }

    static class FontListVH extends BaseViewHolder {

        @BindView(R.id.fw)
        ImageView mIvFont;

        public FontListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the thumbnail center-cropped, shows the placeholder until it arrives, and keeps
         * the transformed result in the disk cache.
         */
        public void bind(StoreItemBean item){
                Glide.with(itemView.getContext())
                        .load(item.getThumbnailUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.tk)
                        .centerCrop()
                        .into(mIvFont);
        }
    }
}
