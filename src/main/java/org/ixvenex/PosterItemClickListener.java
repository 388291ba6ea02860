/*
 * Item click handler for the poster category list in the store.
 */
package org.ixvenex;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import org.ixvenex.ui.OnRecyclerItemClickListener;

/**
 * Opens the poster list of the tapped category.
 */
public class PosterItemClickListener implements OnRecyclerItemClickListener {

    final StorePosterCategoryListActivity activity;

    public PosterItemClickListener(StorePosterCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object data, int position) {
        // The adapter must pass a StoreItemBean as the item's data, or this cast throws.
        StoreItemBean item = (StoreItemBean) data;
        // The numeric id is sent as a string, together with the category name used as a title.
        StorePosterDetailListActivity.startWithCategory(activity, String.valueOf(item.getId()), item.getName());
    }
}
