/*
 * Feeds StoreItemBeans into DownloadItemViewHolders and keeps a map from position to the holder
 * last bound there, so a download can be restarted for a given position from outside the list. The
 * holders read its selectable flag and use its FileDownloader while binding and downloading, and
 * toggling selectable rebinds every cell.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadStoreAdapter extends BaseRecyclerAdapter {
    StoreItemCallback listener;
    /**
     * Static, so this map is shared by every adapter instance.
     */
    static HashMap<String, Boolean> checkedStates = new HashMap<>();
    private Activity activity;
    /**
     * Shared downloader, fetched once in the constructor; every holder starts its downloads
     * through it.
     */
    FileDownloader downloadManager;
    /**
     * Read by each holder in bindItem: true shows check marks, false shows progress bars.
     */
    boolean selectable = false;
    ArrayList<String> selectedIds;
    int layoutMode;

    public DownloadStoreAdapter(final Context context) {
        super(context);
        downloadManager = FileDownloader.getInstance();
    }

    // Each position gets its own view type, so every holder is bound to one position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void refreshItem(int pos) {
        // Holders are registered by position when created and on each rebind; a position with no
        // holder yet is skipped, and nothing happens.
        DownloadItemViewHolder holder = holders.get(pos);
        if (holder != null) {
            // Restarts the download for the item at pos through its holder, then rebinds all rows.
            holder.onDownloadClick((StoreItemBean) getData().get(pos));
            notifyDataSetChanged();
        }
    }

    /**
     * Maps positions to holders. When a holder moves to a new position, the entry under its old
     * position stays in the map.
     */
    Map<Integer,DownloadItemViewHolder> holders = new HashMap<>();

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setItems(final List<StoreItemBean> items) {
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((DownloadItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDownloadViewHolder(parent, viewType);
    }


    public DownloadItemViewHolder createDownloadViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ff, parent, false);
        DownloadItemViewHolder holder = new DownloadItemViewHolder(this, view);
        // Because view types equal positions, viewType is the position this holder is created for.
        holder.position = viewType;
        holders.put(viewType, holder);
        return holder;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setSelectedIds(ArrayList<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    protected void onBindData(RecyclerView.ViewHolder holder, Object item) {
        bindStoreItem((DownloadItemViewHolder) holder, (StoreItemBean) item);
    }

    @Override
    protected void onBindData(RecyclerView.ViewHolder holder, Object item, int position) {
        bindStoreItemWithPosition((DownloadItemViewHolder) holder, (StoreItemBean) item, position);
    }

    public void setListener(StoreItemCallback listener) {
        this.listener = listener;
    }

    public void bindViewHolder(final DownloadItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
    }

    protected void bindStoreItem(final DownloadItemViewHolder holder, final StoreItemBean item) {

    }

    protected void bindStoreItemWithPosition(final DownloadItemViewHolder holder, final StoreItemBean item, int pos) {
        // Draws the cell first, then records the new position and registers the holder under it.
        holder.bindItem(item, pos);
        int lastPos = holder.position;
        checkedStates.remove(lastPos);
        holder.position = pos;
        holders.put(pos,holder);
    }

    public void setSelectable(final boolean selectable) {
        this.selectable = selectable;
        // A full rebind, so every holder re-reads selectable and swaps its check image and
        // progress bar.
        notifyDataSetChanged();
    }

}
