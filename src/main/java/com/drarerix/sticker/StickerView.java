/*
 * Keeps an ordered list of stickers drawn first to last, so the last one is on top and is
 * hit-tested first; a touched sticker moves to the end. The current sticker gets a white frame
 * along its mapped corners. Touch handling switches between NONE, DRAG and ZOOM: a touch-down on a
 * sticker starts DRAG, a second pointer switches to ZOOM from a saved matrix, and lifting ends the
 * gesture and reports zoom, drag or click. The edit-state listener hears every add and every
 * touch-down on a sticker.
 */
package com.drarerix.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of stickers: a touch on a sticker selects it, one finger moves it, two fingers scale and
 * turn it, a second tap within the double-tap time reports a double tap. Touches beside every
 * sticker are not consumed.
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * Touch modes: NONE ignores moves, DRAG translates the current sticker, and ZOOM scales and
     * rotates it.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix startMatrix = new Matrix();
    private Sticker current;
    private OnStickerOperationListener operationListener;
    private OnStickerEditStateChangeListener editStateListener;
    private int touchMode;
    /**
     * Set during a gesture to choose which finish callback ACTION_UP reports.
     */
    private boolean moved, zoomed;
    private float lastX, lastY, startDistance, startAngle;
    private long lastUpTime;
    private Sticker lastUpSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.operationListener = listener;
    }

    public void setOnStickerEditStateChangeListener(OnStickerEditStateChangeListener listener) {
        this.editStateListener = listener;
    }

    /** Adds the sticker in the middle, at most half as wide as the view, and selects it. */
    public void addSticker(Sticker sticker) {
        // Caps the width at half the view: in a 1080-wide view an 800-wide sticker gets scale
        // min(1, 540 / 800) = 0.675. Before layout the scale stays 1.
        float scale = getWidth() > 0 ? Math.min(1f, getWidth() / 2f / sticker.getWidth()) : 1f;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
        notifyStartEdit();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    /** Draws every sticker without the selection frame. */
    public void drawStickers(Canvas canvas) {
        // List order is drawing order, so later stickers cover earlier ones.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStickers(canvas);
        if (current != null) {
            float w = current.getWidth(), h = current.getHeight();
            float[] p = {0, 0, w, 0, w, h, 0, h};
            current.matrix.mapPoints(p);
            // Joins each corner to the next; the modulo wraps the last corner back to the first to
            // close the frame.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker hit = findSticker(event.getX(), event.getY());
                current = hit;
                invalidate();
                // Returning false on a miss lets the touch reach the parent, after the selection
                // has already been cleared.
                if (hit == null) {
                    return false;
                }
                // Moving the hit sticker to the end brings it to the top for both drawing and
                // hit-testing.
                stickers.remove(hit);
                stickers.add(hit);
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                zoomed = false;
                touchMode = DRAG;
                notifyStartEdit();
                // A touch-down on the sticker of the last tap, within the double-tap timeout,
                // counts as a double tap. No drag follows, and the remembered tap is cleared so
                // that a third tap starts over.
                if (hit == lastUpSticker && event.getEventTime() - lastUpTime < ViewConfiguration.getDoubleTapTimeout()) {
                    touchMode = NONE;
                    lastUpSticker = null;
                    if (operationListener != null) {
                        operationListener.onStickerDoubleTapped(hit);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A zoom starts only when exactly two pointers are down, saving the start
                // distance, angle and matrix.
                if (current != null && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startMatrix.set(current.matrix);
                    touchMode = ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return true;
                }
                if (touchMode == DRAG) {
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    // Moves within the touch slop are ignored. Once the slop is crossed, the whole
                    // offset since the touch-down is applied, and later moves apply their own
                    // deltas.
                    if (moved || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                        current.matrix.postTranslate(dx, dy);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                } else if (touchMode == ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = distance(event) / startDistance;
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    // Scale and rotation are reapplied to the saved start matrix, not compounded:
                    // fingers 100 px apart that move to 150 px give scale 1.5 about their
                    // midpoint.
                    current.matrix.set(startMatrix);
                    current.matrix.postScale(scale, scale, midX, midY);
                    current.matrix.postRotate(angle(event) - startAngle, midX, midY);
                    zoomed = true;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture, and the remaining finger no longer
                // drags.
                touchMode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null && operationListener != null) {
                    // Zoom outranks drag, and a click is reported only for a touch that stayed in
                    // DRAG without moving.
                    if (zoomed) {
                        operationListener.onStickerZoomFinished(current);
                    } else if (moved) {
                        operationListener.onStickerDragFinished(current);
                    } else if (touchMode == DRAG) {
                        operationListener.onStickerClicked(current);
                    }
                }
                // Only such a still tap is remembered for double-tap detection.
                if (touchMode == DRAG && !moved) {
                    lastUpSticker = current;
                    lastUpTime = event.getEventTime();
                }
                touchMode = NONE;
                return true;
            default:
                return true;
        }
    }

    private Sticker findSticker(float x, float y) {
        // Searches from the top of the stack down, so overlapping stickers resolve to the visible
        // one.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void notifyStartEdit() {
        if (editStateListener != null) {
            editStateListener.onStartEdit();
        }
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        // Angle in degrees of the line from pointer 0 to pointer 1, compared with startAngle to
        // get the rotation.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
