/*
 * Debounced click for the poster use-detail screen. It holds the view binding and the activity,
 * and each click that DebouncingOnClickListener lets through calls onCloseClick.
 */
package org.ixvenex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity_ViewBinding;

/**
 * Debounced click that calls the activity's onCloseClick.
 */
public class StorePosterCloseClick extends DebouncingOnClickListener {

    final StorePosterUseDetailActivity_ViewBinding binding;
    final StorePosterUseDetailActivity activity;

    public StorePosterCloseClick(StorePosterUseDetailActivity_ViewBinding binding, StorePosterUseDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class drops a click that arrives while another click is still being handled, so
     * only accepted clicks reach doClick.
     */
    @Override
    public void doClick(View view) {
        activity.onCloseClick();
    }
}
