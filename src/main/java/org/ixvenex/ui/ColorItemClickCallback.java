/*
 * Opens the color detail screen for a tapped color in the store list, with the list activity as
 * the launching context.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.adapters.store.StoreColorDetailActivity;
import com.drarerix.camera.adapters.store.StoreColorListActivity;
import com.drarerix.camera.beans.store.ColorItemBean;

public class ColorItemClickCallback implements ItemClickCallback {

    final StoreColorListActivity activity;

    public ColorItemClickCallback(final StoreColorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // The adapter must hold ColorItemBean entries; any other item type throws
        // ClassCastException here.
        ColorItemBean colorItem = (ColorItemBean) item;
        StoreColorDetailActivity.start(activity, colorItem);
    }
}
