/*
 * Click listener built together with a view binding. The debouncing base class drops repeat clicks
 * that arrive in quick succession and calls doClick, which forwards to the activity's back
 * handler.
 */
package org.ixvenex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity_ViewBinding;

/**
 * Debounced click that calls the activity's onClickBack.
 */
public class BackClickListener extends DebouncingOnClickListener {

    final StorePosterCategoryListActivity_ViewBinding binding;
    final StorePosterCategoryListActivity activity;

    public BackClickListener(StorePosterCategoryListActivity_ViewBinding binding, StorePosterCategoryListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
