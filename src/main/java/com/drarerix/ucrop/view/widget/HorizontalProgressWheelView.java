/*
 * Turns horizontal finger drags into pixel deltas for a listener. It draws evenly spaced ticks
 * shifted by the total distance dragged, so they seem to travel with the finger. lastX carries the
 * previous finger position from one touch event to the next.
 */
package com.drarerix.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of ticks dragged sideways; reports each step of the drag in pixels.
 */
public class HorizontalProgressWheelView extends View {

    public interface ScrollingListener {
        void onScroll(float delta);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollingListener listener;
    private float lastX;
    /**
     * Sum of all deltas; drawing uses only its remainder modulo the tick gap.
     */
    private float totalDistance;

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left: going from 200 to 190 px gives 10.
                float delta = lastX - event.getX();
                // Zero moves are skipped, so the listener only sees real steps.
                if (delta != 0) {
                    totalDistance += delta;
                    lastX = event.getX();
                    invalidate();
                    if (listener != null) {
                        listener.onScroll(delta);
                    }
                }
                break;
        }
        // Every event is consumed so the moves after DOWN keep arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 12 * getResources().getDisplayMetrics().density;
        // Java's % keeps the sign of -totalDistance, so the first tick can start left of 0 and
        // fall off view. A gap of 24 and a total of 30 give an offset of -6.
        float offset = -totalDistance % gap;
        for (float x = offset; x < getWidth(); x += gap) {
            canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, paint);
        }
    }
}
