/*
 * Debounced click for the poster detail list. It holds the view binding and the activity, and each
 * click that DebouncingOnClickListener lets through calls onClickSelected.
 */
package org.ixvenex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity_ViewBinding;

/**
 * Debounced click that calls the activity's onClickSelected.
 */
public class StorePosterSelectAllClick extends DebouncingOnClickListener {

    final StorePosterDetailListActivity_ViewBinding binding;
    final StorePosterDetailListActivity activity;

    public StorePosterSelectAllClick(StorePosterDetailListActivity_ViewBinding binding, StorePosterDetailListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class drops a click that arrives while another click is still being handled, so
     * only accepted clicks reach doClick.
     */
    @Override
    public void doClick(View view) {
        activity.onClickSelected();
    }
}
