/*
 * Feeds a RecyclerView of theme icons. Each icon's drawable id is read from its map, and a header
 * view can be placed before them. A click on an icon passes the item and its index in items to the
 * listener, so callers never see the header's offset.
 */
package org.ixvenex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.ixvenex.ui.OnRecyclerItemClickListener;

import java.util.List;
import java.util.Map;

/**
 * Theme icons (map key "imageView": drawable id) under an optional header; click positions count
 * the icons only.
 */
public class MaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Icons use view type 0 and the header uses 1.
     */
    private static final int TYPE_HEADER = 1;

    private final Context context;
    private final List<Map<String, Object>> items;
    private View headerView;
    private OnRecyclerItemClickListener listener;

    public MaskAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only one header is kept, and a second call replaces it. The whole list is refreshed because
     * every icon's position shifts by one.
     */
    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 or 1, the offset between an adapter position and an index in items.
     */
    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same headerView instance is wrapped, so the header can be shown in only one list
            // at a time.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Together with a height of wrap_content, this keeps the icon's aspect ratio at full
        // width.
        imageView.setAdjustViewBounds(true);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header, position 3 is items[2]; without one, it is items[3].
        final int index = position - headerCount();
        // The map must hold an Integer under "imageView". A missing value fails when it is
        // unboxed.
        final Map<String, Object> item = items.get(index);
        ((ImageView) holder.itemView).setImageResource((Integer) item.get("imageView"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the items are bound.
                if (listener != null) {
                    listener.onItemClick(holder, item, index);
                }
            }
        });
    }
}
