/*
 * Adapter for the store's sticker grid. Each cell comes from StoreAdapter.newItemCell, with a lock
 * label appended as its third child. Binding loads the thumbnail into child 0, puts the name in
 * child 1, and shows the lock only for levels above 0 while VIP is off. Taps report the holder,
 * the bound item and the holder's current position.
 */
package org.ixvenex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.selfie.beauty.plus.camera.R;

import java.util.ArrayList;
import java.util.List;

import it.camera.app.SweetApp;
import org.ixvenex.ui.OnRecyclerItemClickListener;
import org.ixvenex.ui.StoreAdapter;

/**
 * Grid cells of the sticker store: thumbnail, name, and the locked label for a pack above level 0
 * while VIP is off.
 */
public class StickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so the grid shows nothing before setItems. setItems keeps the caller's list
     * object itself.
     */
    private List<StoreItemBean> items = new ArrayList<>();
    private OnRecyclerItemClickListener listener;

    public StickerListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<StoreItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = StoreAdapter.newItemCell(context);
        TextView lock = new TextView(context);
        lock.setText(R.string.j3);
        // Added last so it becomes child 2. Binding relies on the image and name being children 0
        // and 1 of the cell.
        cell.addView(lock);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final StoreItemBean item = items.get(position);
        LinearLayout cell = (LinearLayout) holder.itemView;
        Glide.with(context).load(item.getThumbnailUrl()).placeholder(R.drawable.th).centerCrop()
                .into((ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(item.getName());
        // Level 0 is never locked. Level 2 is locked with VIP off and unlocked with VIP on. The
        // flag is read at bind time, so a VIP change shows only after the cell is rebound.
        boolean locked = item.getLevel() > 0 && !SweetApp.isVip;
        cell.getChildAt(2).setVisibility(locked ? View.VISIBLE : View.GONE);
        // Position is read at tap time, not at bind time, so it stays correct after items move. It
        // is NO_POSITION if the item has been removed.
        cell.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, item, holder.getAdapterPosition());
            }
        });
    }
}
