/*
 * Binds rows through the subclass hook and, when a callback is set, wires each row's tap to it.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.view.View;

/**
 * A BaseRecyclerAdapter of BaseViewHolders whose row taps go to an ItemClickCallback.
 */
public abstract class BaseListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private ItemClickCallback itemClickCallback;

    public BaseListAdapter(Context context) {
        super(context);
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    @Override
    protected void onBindData(final BaseViewHolder holder, final Object item) {
        onBindViewItem(holder, item);
        if (itemClickCallback != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time, so it follows moves made after binding; the
                    // adapter itself is passed.
                    itemClickCallback.onItemClick(BaseListAdapter.this, item, holder.getAdapterPosition());
                }
            });
        }
    }

    protected abstract void onBindViewItem(BaseViewHolder holder, Object item);
}
