package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import org.ixvenex.ui.BaseRecyclerAdapter;
import org.ixvenex.ui.BaseViewHolder;

/**
 * Row 0 is a header for the font and every later row is a preview image.
 */
public class StoreFontDetailAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private Context context;
    private StoreItemBean item;

    public StoreFontDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Has no rows until setItem gives a non-null item. After that it has getCount images plus
        // one header, so a count of 4 gives 5 rows.
        return item == null ? 0 : item.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 an image; onCreateViewHolder must use the same numbers.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof StoreFontDetailAdapter$HeaderVH) {
            StoreFontDetailAdapter$HeaderVH headerVH = (StoreFontDetailAdapter$HeaderVH) holder;
            headerVH.bind(item);
        } else if (holder instanceof StoreFontDetailAdapter$ImageVH) {
            StoreFontDetailAdapter$ImageVH imageVH = (StoreFontDetailAdapter$ImageVH) holder;
            // Passes the adapter position, which counts the header, so image rows start at 1.
            imageVH.bindImage(item, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        if (viewType == 0) {
            // Inflating with a null parent means the layout params on the XML root are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.en, null);
            baseViewHolder = new StoreFontDetailAdapter$HeaderVH(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.eo, null);
            baseViewHolder = new StoreFontDetailAdapter$ImageVH(view);
        }
        return baseViewHolder;
    }

    public void setItem(StoreItemBean item) {
        this.item = item;
        notifyDataSetChanged();
    }
}
