/*
 * Staggered grid layout manager whose smoothScrollToPosition uses a StaggerSmoothScroller built
 * from this manager and the stored context. A new scroller is made on each call, aimed at the
 * requested position and started through the base class. scrollSpeed has no setter, so the static
 * getScrollSpeed accessor always returns 0.3.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import org.ixvenex.ui.StaggerSmoothScroller;

/**
 * Staggered grid of the store home; smooth scrolls at its own speed.
 */
public class MyStaggerGrildLayoutManger extends StaggeredGridLayoutManager {
    private final Context context;
    private float scrollSpeed = 0.3f;

    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.context = context;
    }

    public static float getScrollSpeed(MyStaggerGrildLayoutManger manager) {
        return manager.scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        StaggerSmoothScroller scroller = new StaggerSmoothScroller(this, context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
