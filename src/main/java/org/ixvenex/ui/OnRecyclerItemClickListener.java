/*
 * Receives the tapped row's view holder, its bound item and its adapter position.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Tap on a row of a BaseRecyclerAdapter.
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, Object item, int position);
}
