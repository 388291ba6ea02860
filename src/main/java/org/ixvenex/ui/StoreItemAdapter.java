/*
 * Shows StoreItemBeans in a grid of StoreItemViewHolders. setItems swaps the whole data set and
 * redraws. The position-aware bind hands both the item and its position to the holder, and the
 * bind without a position does nothing.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

public class StoreItemAdapter extends BaseRecyclerAdapter {

    public StoreItemAdapter(final Context context) {
        super(context);
    }

    public void setItems(final List<StoreItemBean> items) {
        // Clears before adding, so the list holds exactly the new items, then rebinds every row.
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStoreViewHolder(parent, viewType);
    }

    public StoreItemViewHolder createStoreViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fg, parent, false);
        return new StoreItemViewHolder(this, view);
    }

    @Override
    protected void onBindData(RecyclerView.ViewHolder holder, Object item) {
        bindStoreItem((StoreItemViewHolder) holder, (StoreItemBean) item);
    }

    @Override
    protected void onBindData(RecyclerView.ViewHolder holder, Object item, int position) {
        bindStoreItemWithPosition((StoreItemViewHolder) holder, (StoreItemBean) item, position);
    }

    protected void bindStoreItem(final StoreItemViewHolder holder, final StoreItemBean item) {

    }

    /**
     * The position is passed on so the holder can alternate the cell's alignment.
     */
    protected void bindStoreItemWithPosition(final StoreItemViewHolder holder, final StoreItemBean item, int position) {
        holder.bindItem(item, position);
    }

}
