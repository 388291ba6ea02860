/*
 * Keeps the image area reported by the image view and a crop rectangle derived from it. It draws
 * the dimmed outside and a thirds grid, and in freestyle mode lets a corner be dragged.
 * updateFrame rebuilds the crop rectangle whenever the area or the ratio changes, which throws
 * away dragged corners. getCropRect returns the live rectangle object, so holders of it see later
 * changes.
 */
package com.drarerix.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame over the image, with the outside dimmed. A target ratio gives the largest frame
 * of that ratio inside the image; without one the frame is the image, and with freestyle crop its
 * corners can be dragged.
 */
public class OverlayView extends View {
    private final RectF imageBounds = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float targetRatio;
    private boolean freestyle;
    /**
     * Corner being dragged, in the order top-left, top-right, bottom-right, bottom-left; -1 when
     * none.
     */
    private int corner = -1;

    public OverlayView(Context context) {
        super(context);
        dimPaint.setColor(0x8C000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
    }

    public void setFreestyleCropEnabled(boolean freestyle) {
        this.freestyle = freestyle;
    }

    /** Width / height of the frame; 0 or less is free. */
    public void setTargetAspectRatio(float ratio) {
        targetRatio = ratio;
        updateFrame();
    }

    public RectF getCropRect() {
        return cropRect;
    }

    void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
        updateFrame();
    }

    private void updateFrame() {
        cropRect.set(imageBounds);
        // With no positive ratio, or an area of zero height, the frame is the whole area. The
        // height check keeps w / h from dividing by zero.
        if (targetRatio > 0 && imageBounds.height() > 0) {
            float w = imageBounds.width(), h = imageBounds.height();
            // The side that is too long is shrunk: an 800 by 600 area with ratio 1 gives a
            // centered 600 by 600 frame.
            if (w / h > targetRatio) {
                w = h * targetRatio;
            } else {
                h = w / targetRatio;
            }
            cropRect.set(imageBounds.centerX() - w / 2, imageBounds.centerY() - h / 2,
                    imageBounds.centerX() + w / 2, imageBounds.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands around the frame. The top and bottom bands span the full width and the side
        // bands only the frame's height, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, linePaint);
        // Lines at one and two thirds along each side.
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3, y = cropRect.top + cropRect.height() * i / 3;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging works only in freestyle mode with no fixed ratio. Returning false lets the
        // touch fall through to the image view underneath.
        if (!freestyle || targetRatio > 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // 48 dp serves both as the grab radius around a corner and as the smallest frame side.
        float min = 48 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                float[] cx = {cropRect.left, cropRect.right, cropRect.right, cropRect.left};
                float[] cy = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
                // When several corners are within reach, as on a small frame, the last one in the
                // loop wins.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - cx[i], y - cy[i]) < min) {
                        corner = i;
                    }
                }
                // Only a touch near a corner claims the gesture; otherwise the following moves are
                // not delivered here.
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                // The finger is clamped to the image area before any edge moves.
                x = Math.max(imageBounds.left, Math.min(imageBounds.right, x));
                y = Math.max(imageBounds.top, Math.min(imageBounds.bottom, y));
                // Corners 0 and 3 move the left edge and 1 and 2 the right; corners 0 and 1 move
                // the top and 2 and 3 the bottom. Each edge stops min short of the opposite edge.
                if (corner == 0 || corner == 3) {
                    cropRect.left = Math.min(x, cropRect.right - min);
                } else {
                    cropRect.right = Math.max(x, cropRect.left + min);
                }
                if (corner < 2) {
                    cropRect.top = Math.min(y, cropRect.bottom - min);
                } else {
                    cropRect.bottom = Math.max(y, cropRect.top + min);
                }
                invalidate();
                return true;
            // Up, cancel and any other action end the drag.
            default:
                corner = -1;
                return true;
        }
    }
}
