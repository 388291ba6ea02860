/*
 * Smooth scroller for the staggered grid layout manager. It takes its speed from the manager, and
 * the scroll direction from the manager's own vector calculation.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

import com.drarerix.camera.adapters.store.MyStaggerGrildLayoutManger;

public class StaggerSmoothScroller extends LinearSmoothScroller {

    final MyStaggerGrildLayoutManger manager;

    public StaggerSmoothScroller(MyStaggerGrildLayoutManger manager, final Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        // LinearSmoothScroller reads this as milliseconds per pixel, so a larger manager speed
        // scrolls slower. Dividing by density keeps the rate per dp: 20 at a density of 2 gives 10
        // ms per pixel.
        return MyStaggerGrildLayoutManger.getScrollSpeed(manager) / displayMetrics.density;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The layout manager knows where the target lies from the items on screen.
        return manager.computeScrollVectorForPosition(targetPosition);
    }
}
