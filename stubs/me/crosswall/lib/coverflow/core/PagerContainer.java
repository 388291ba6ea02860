// Stand-in for the Android-Coverflow library (not on Maven Central): a frame around a ViewPager that reports taps on the side pages.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {

    private PageItemClickListener pageItemClickListener;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public void setPageItemClickListener(PageItemClickListener listener) {
        pageItemClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && pageItemClickListener != null) {
            ViewPager pager = (ViewPager) getChildAt(0);
            int position = pager.getCurrentItem() + (event.getX() < pager.getLeft() ? -1 : 1);
            if (pager.getAdapter() != null && position >= 0 && position < pager.getAdapter().getCount()) {
                pageItemClickListener.onItemClick(pager, position);
            }
        }
        // Touches are swallowed here; the library forwards them to the ViewPager, so side pages
        // swipe.
        return true;
    }
}
