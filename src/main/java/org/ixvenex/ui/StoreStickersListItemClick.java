/*
 * Opens the sticker detail screen for a clicked list item, passing on its id and the list
 * activity's start-from value. The data must be a StoreItemBean: other types fail the cast, and a
 * null item throws when its id is read.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import android.support.v7.widget.RecyclerView;

public class StoreStickersListItemClick implements OnRecyclerItemClickListener {

  final StoreStickersListActivity activity;

  public StoreStickersListItemClick(StoreStickersListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(RecyclerView.ViewHolder viewHolder, Object data, int position) {
    StoreItemBean itemBean = (StoreItemBean) data;
    StoreStickersDetailActivity.start(activity, itemBean.getId(), StoreStickersListActivity.getStartFrom(activity));
  }
  
}
