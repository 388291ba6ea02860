/*
 * Opens StorePosterUseDetailActivity over the whole poster list, starting at the tapped poster's
 * index and passing along the list's mode.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;

/**
 * Opens the big view of the poster list at the tapped poster.
 */
public class PosterItemClickListener implements StoreItemCallback {

    final StorePosterDetailListActivity activity;

    public PosterItemClickListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(StoreItemBean bean) {
        ArrayList<StoreItemBean> posters = StorePosterDetailListActivity.getPosters(activity);
        // The picked photos are stored statically on the detail activity before it starts, so they
        // are already in place when it reads them.
        StorePosterUseDetailActivity.setSelectedPhotos(StorePosterDetailListActivity.getSelectedPhotos(activity));
        // indexOf matches by equals; a bean that is not in the list gives -1.
        StorePosterUseDetailActivity.start(activity, posters, posters.indexOf(bean),
                StorePosterDetailListActivity.getMode(activity));
    }
}
