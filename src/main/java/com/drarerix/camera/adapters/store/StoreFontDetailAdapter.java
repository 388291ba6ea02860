/*
 * Lays out one font item as a header row followed by preview image rows. It is empty until setItem
 * is called; after that, position 0 uses view type 0 and gets a HeaderVH with the name and
 * description, and every later position uses type 1 and gets an ImageVH that loads one preview.
 * Both holder types read the same item, so setItem refreshes the whole list.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

import org.ixvenex.ui.BaseRecyclerAdapter;
import org.ixvenex.ui.BaseViewHolder;

public class StoreFontDetailAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private Context context;
    private StoreItemBean item;

    public StoreFontDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. For example, getCount() of 3 gives 4 rows: the header at 0
        // and images at 1 to 3.
        return item == null ? 0 : item.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is chosen by position alone: 0 for the header, 1 for everything else.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeaderVH) {
            HeaderVH headerVH = (HeaderVH) holder;
            headerVH.bind(item);
        } else if (holder instanceof ImageVH) {
            ImageVH imageVH = (ImageVH) holder;
            // The image row passes its adapter position as it is, so the first image row asks
            // getFontImgUrl for position 1, not 0.
            imageVH.bindImage(item, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        if (viewType == 0) {
            // Inflated with a null parent, so the row's root takes no layout parameters from the
            // RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.en, null);
            baseViewHolder = new HeaderVH(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.eo, null);
            baseViewHolder = new ImageVH(view);
        }
        return baseViewHolder;
    }

    /**
     * notifyDataSetChanged rebinds every row, because both the count and each row's content depend
     * on item.
     */
    public void setItem(StoreItemBean item) {
        this.item = item;
        notifyDataSetChanged();
    }

    static class HeaderVH extends BaseViewHolder {
        @BindView(R.id.u1)
        TextView mTvFontName;
        @BindView(R.id.u2)
        TextView mTvFontDescribe;

        public HeaderVH(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StoreItemBean item) {
            mTvFontName.setText(item.getName());
            mTvFontDescribe.setText(item.getContext());
        }
    }

    static class ImageVH extends BaseViewHolder {

        @BindView(R.id.u3)
        RoundCornerImageView mCornerImageView;

        public ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindImage(StoreItemBean item, int position) {
            // Loads the image as a bitmap, center-cropped, with the placeholder shown until it
            // arrives; RESULT caches the transformed image on disk.
            Glide.with(this.itemView.getContext())
                    .load(item.getFontImgUrl(position))
                    .asBitmap()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.tj)
                    .into(mCornerImageView);
        }
    }
}
