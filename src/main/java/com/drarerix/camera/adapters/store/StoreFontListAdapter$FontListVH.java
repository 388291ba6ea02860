package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import org.ixvenex.ui.BaseViewHolder;
import org.ixvenex.ui.CacheStrategy;
import org.ixvenex.ui.ImageLoader;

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
            ImageLoader.with(itemView.getContext())
                    .load(item.getThumbnailUrl())
                    .diskCacheStrategy(CacheStrategy.RESULT)
                    .placeholder(R.drawable.tk)
                    .centerCrop()
                    .into(mIvFont);
    }
}
