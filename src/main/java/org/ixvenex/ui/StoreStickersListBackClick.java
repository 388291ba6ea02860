/*
 * Debounced click handler, based on ButterKnife's DebouncingOnClickListener, that calls
 * onClickBack on the sticker list activity; it also holds that activity's generated view binding.
 */
package org.ixvenex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.StoreStickersListActivity_ViewBinding;

public class StoreStickersListBackClick extends DebouncingOnClickListener {

  final StoreStickersListActivity_ViewBinding binding;
  final StoreStickersListActivity activity;

  public StoreStickersListBackClick(StoreStickersListActivity_ViewBinding binding,
      StoreStickersListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }

}
