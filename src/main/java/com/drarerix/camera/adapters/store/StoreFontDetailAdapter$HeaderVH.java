package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import org.ixvenex.ui.BaseViewHolder;

/**
 * Header row: shows the font's name and description.
 */
class StoreFontDetailAdapter$HeaderVH extends BaseViewHolder {
    @BindView(R.id.u1)
    TextView mTvFontName;
    @BindView(R.id.u2)
    TextView mTvFontDescribe;

    public StoreFontDetailAdapter$HeaderVH(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(StoreItemBean item) {
        mTvFontName.setText(item.getName());
        // The description comes from the item's getContext, not from an Android Context.
        mTvFontDescribe.setText(item.getContext());
    }
}
