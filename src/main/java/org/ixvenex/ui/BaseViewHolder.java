/*
 * Shared concrete holder that just wraps an item view, for adapters without a custom holder.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain RecyclerView holder that adapters of the app extend.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
