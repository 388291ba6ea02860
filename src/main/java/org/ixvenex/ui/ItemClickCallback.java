/*
 * Callback for a tapped row; it receives the adapter, the row's item and its position.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Tap on a row of a BaseListAdapter.
 */
public interface ItemClickCallback {

    void onItemClick(RecyclerView.Adapter adapter, Object item, int position);
}
