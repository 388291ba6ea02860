/*
 * Owns the item list and the bind flow for subclasses: they override either onBindData hook, and
 * onBindViewHolder wires taps to the shared listener. Changing the list does not notify the
 * RecyclerView, so callers must call a notify method after clear or addAll.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Binding goes to onBindData; a tap on a row goes to
 * the OnRecyclerItemClickListener.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * getData returns this live list, so outside changes also skip notification.
     */
    private final List<Object> data = new ArrayList<>();
    private OnRecyclerItemClickListener onItemClickListener;

    /**
     * Leaves context null, so subclasses that inflate with it need the other constructor.
     */
    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        data.clear();
    }

    public void addAll(List<?> items) {
        // A null list is ignored rather than thrown on.
        if (items != null) {
            data.addAll(items);
        }
    }

    public List<Object> getData() {
        return data;
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final Object item = getItem(position);
        // Both hooks run each bind, the two-argument one first, so a subclass may override either.
        onBindData(holder, item);
        onBindData(holder, item, position);
        // Set after the hooks, so this listener replaces any click listener a hook put on
        // itemView.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 (NO_POSITION) if the row was removed before the
                    // tap.
                    onItemClickListener.onItemClick(holder, item, holder.getAdapterPosition());
                }
            });
        }
    }

    protected void onBindData(VH holder, Object item) {
    }

    protected void onBindData(VH holder, Object item, int position) {
    }
}
