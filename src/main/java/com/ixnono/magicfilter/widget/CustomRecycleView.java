/*
 * RecyclerView for use inside a ViewPager: on each dispatched touch it tells every ViewPager
 * ancestor, from the grandparent upward, not to intercept. onTouchEvent records whether a finger
 * is down or moving and always reports the event as consumed. isScrollingOrTouching combines that
 * flag with the scroll state, so callers can tell whether the list is busy.
 */
package com.ixnono.magicfilter.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public class CustomRecycleView extends RecyclerView {

    private boolean touching;

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Keep any enclosing ViewPager from intercepting this list's touch events.
        ViewParent viewParent = getParent();
        // Starts at the parent but tests its parent, so the direct parent is never checked; the
        // walk continues to the root. The view must be attached, since the loop dereferences
        // getParent() immediately.
        while (viewParent.getParent() != null) {
            if (viewParent.getParent() instanceof ViewPager) {
                viewParent.getParent().requestDisallowInterceptTouchEvent(true);
            }
            viewParent = viewParent.getParent();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // DOWN and MOVE set touching; UP and CANCEL clear it. Other actions leave it unchanged.
        switch (e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
        }
        super.onTouchEvent(e);
        // Returns true whatever super returned, so this view consumes every touch stream it
        // receives.
        return true;
    }

    public boolean isScrollingOrTouching() {
        // True while a finger is on the list, or while it is dragging or settling after release.
        return touching || getScrollState() != SCROLL_STATE_IDLE;
    }

}
