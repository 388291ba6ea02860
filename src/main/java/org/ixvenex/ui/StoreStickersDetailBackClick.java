/*
 * Debounced click handler, based on ButterKnife's DebouncingOnClickListener, that calls
 * onBackClick on the sticker detail activity; it holds both the activity and its generated view
 * binding.
 */
package org.ixvenex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity_ViewBinding;

public class StoreStickersDetailBackClick extends DebouncingOnClickListener {

  final StoreStickersDetailActivity_ViewBinding binding;
  final StoreStickersDetailActivity activity;

  public StoreStickersDetailBackClick(StoreStickersDetailActivity_ViewBinding binding,
      StoreStickersDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
  
}
