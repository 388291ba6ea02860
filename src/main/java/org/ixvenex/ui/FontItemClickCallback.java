/*
 * Opens the font detail screen for a tapped store item, passing its id together with the list
 * activity's start-from value, which the detail screen later branches on.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class FontItemClickCallback implements ItemClickCallback {

    final StoreFontListActivity activity;

    public FontItemClickCallback(final StoreFontListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        StoreItemBean fontItem = (StoreItemBean) item;
        StoreFontDetailActivity.start(activity, fontItem.getId(), StoreFontListActivity.getStartFrom(activity));
    }
}
