/*
 * Debounced click handler, based on ButterKnife's DebouncingOnClickListener, that calls
 * onShareClick on the poster detail activity; it holds both the activity and its generated view
 * binding.
 */
package org.ixvenex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity_ViewBinding;

public class StorePosterShareClick extends DebouncingOnClickListener {

  final StorePosterUseDetailActivity_ViewBinding binding;
  final StorePosterUseDetailActivity activity;

  public StorePosterShareClick(StorePosterUseDetailActivity_ViewBinding binding,
      StorePosterUseDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShareClick();
  }

}
