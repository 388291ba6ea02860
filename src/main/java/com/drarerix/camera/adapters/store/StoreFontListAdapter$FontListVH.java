package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import org.ixvenex.ui.BaseViewHolder;

/**
 * One grid cell showing a font's thumbnail.
 */
class StoreFontListAdapter$FontListVH extends BaseViewHolder {

    @BindView(R.id.fw)
    ImageView mIvFont;

    public StoreFontListAdapter$FontListVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(StoreItemBean item){
            // The placeholder shows until the thumbnail loads, and the image is center-cropped to
            // fill the cell.
            Glide.with(itemView.getContext())
                    .load(item.getThumbnailUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.tk)
                    .centerCrop()
                    .into(mIvFont);
    }
}
