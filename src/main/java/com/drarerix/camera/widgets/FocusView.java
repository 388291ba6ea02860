/*
 * Focus overlay: every ACTION_UP runs showFocus, which cancels a pending hide, resets the square
 * to the base size, places it around the tap and tells the callback. A fresh spring moving from
 * 1.0 toward 1.2 then drives a FocusSpringListener, which works on this view through the static
 * accessors. onDraw only strokes focusRect, so after hideFocus the view draws nothing.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.FocusCallback;
import org.ixvenex.ui.FocusHideRunnable;
import org.ixvenex.ui.FocusSpringListener;

/**
 * Transparent layer over the preview: a tap shows a focus square there, which springs to its size
 * and hides again, and reports the square to the focus callback.
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SpringSystem springSystem = SpringSystem.create();
    private final Runnable hideRunnable = new FocusHideRunnable(this);
    private Spring spring;
    private FocusCallback focusCallback;
    private int baseSize;
    private int scaledSize;
    private Rect focusRect;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 1.5f));
        // Base square side of 60 dp, for example 120 pixels at density 2.
        baseSize = DisplayUtils.dpToPx(context, 60);
    }

    // Accessors used by the spring listener and the hide runnable.
    public static Runnable getHideRunnable(FocusView view) {
        return view.hideRunnable;
    }

    public static int getBaseSize(FocusView view) {
        return view.baseSize;
    }

    public static void setScaledSize(FocusView view, int size) {
        view.scaledSize = size;
    }

    public static void setFocusRect(FocusView view, Rect rect) {
        view.focusRect = rect;
    }

    /**
     * A square of the current size centred on the point and kept inside the view.
     */
    public static Rect computeFocusRect(FocusView view, int x, int y) {
        // Clamped to stay inside the view. With 120 px squares in a 1080 px wide view, a tap at x
        // 1050 gives left 960, and a tap at x 20 gives left 0. If the view is smaller than the
        // square, left stays 0 and the square spills past the far edge.
        int half = view.scaledSize / 2;
        int left = Math.max(0, Math.min(x - half, view.getWidth() - view.scaledSize));
        int top = Math.max(0, Math.min(y - half, view.getHeight() - view.scaledSize));
        return new Rect(left, top, left + view.scaledSize, top + view.scaledSize);
    }

    public void setOnFocusChangeListener(FocusCallback callback) {
        this.focusCallback = callback;
    }

    public Rect getFocusRect() {
        return focusRect;
    }

    public void hideFocus() {
        focusRect = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showFocus((int) event.getX(), (int) event.getY());
        }
        // Returns true for every event, since the view only receives the later ACTION_UP after
        // consuming ACTION_DOWN.
        return true;
    }

    private void showFocus(int x, int y) {
        // Stops the previous tap's pending hide from removing this new square.
        removeCallbacks(hideRunnable);
        scaledSize = baseSize;
        focusRect = computeFocusRect(this, x, y);
        if (focusCallback != null) {
            focusCallback.onFocusStart();
            // The callback gets a copy, so changing it does not move the drawn square.
            focusCallback.onFocusRect(new Rect(focusRect));
        }
        if (spring != null) {
            // The old spring and its listener are destroyed, so two springs never drive the size
            // at once.
            spring.destroy();
        }
        spring = springSystem.createSpring();
        spring.addListener(new FocusSpringListener(this, x, y));
        spring.setCurrentValue(1.0);
        spring.setEndValue(1.2f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focusRect != null) {
            canvas.drawRect(focusRect, paint);
        }
    }
}
