/*
 * Sets only the right margin of each font list item: the caller's spacing on the last cell of each
 * group of three, and 20dp converted to pixels elsewhere.
 */
package org.ixvenex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.camera.adapters.store.StoreFontListActivity;

public class FontItemDecoration extends RecyclerView.ItemDecoration {

    final StoreFontListActivity activity;

    private int spacing;

    public FontItemDecoration(final StoreFontListActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    // Every third column gets the given spacing, the others a fixed 20dp
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions 2, 5 and 8 get the spacing. A view without an adapter position (-1) also gets
        // it, since 0 % 3 is 0.
        if ((position + 1) % 3 == 0) {
            outRect.right = spacing;
        } else {
            outRect.right = DisplayUtils.dpToPx(activity, 20);
        }
    }
}
