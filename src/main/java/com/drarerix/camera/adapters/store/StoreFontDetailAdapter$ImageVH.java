package com.drarerix.camera.adapters.store;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

import org.ixvenex.ui.BaseViewHolder;

/**
 * One preview-image row in the font detail list.
 */
class StoreFontDetailAdapter$ImageVH extends BaseViewHolder {

    @BindView(R.id.u3)
    RoundCornerImageView mCornerImageView;

    public StoreFontDetailAdapter$ImageVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindImage(StoreItemBean item, int position) {
        // The image URL is chosen by adapter position, which counts the header, so the first image
        // row asks for position 1.
        Glide.with(this.itemView.getContext())
                .load(item.getFontImgUrl(position))
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.tj)
                .into(mCornerImageView);
    }
}
