/*
 * Shows a bitmap through a matrix that centers it, rotates it by the accumulated angle and scales
 * it so the frame area stays covered, and reports that area to the overlay. layoutImage rebuilds
 * the matrix and displayScale after every change of bitmap, view size, angle or pinch. cropImage
 * reuses both to map the overlay's crop rectangle back to bitmap pixels. overlay must be set
 * before the view has both a size and a bitmap, because layoutImage then calls into it.
 */
package com.drarerix.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The image, fitted inside the view, turned by the current angle and zoomed by two fingers when
 * scaling is enabled. cropImage() cuts out what lies under the crop frame at the image's resolution.
 */
public class GestureCropImageView extends ImageView {

    public interface TransformImageListener {
        void onRotate(float currentAngle);
    }

    /**
     * Set by the containing layout; layoutImage sends it the image bounds and cropImage reads the
     * crop rectangle from it.
     */
    OverlayView overlay;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private TransformImageListener listener;
    private boolean scaleEnabled;
    private float angle;
    /**
     * Pinch zoom factor, kept in 1..5 by onTouchEvent and reset to 1 for each new bitmap.
     */
    private float userScale = 1f;
    /**
     * View pixels per bitmap pixel, as last computed by layoutImage; cropImage divides by it to
     * get back to the bitmap's resolution.
     */
    private float displayScale = 1f;
    /**
     * Finger distance and userScale captured when the second finger goes down; each move scales
     * relative to these.
     */
    private float startDistance, startScale;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // A new bitmap starts unrotated and unzoomed.
        angle = 0;
        userScale = 1f;
        super.setImageBitmap(bm);
        layoutImage();
    }

    /** Turns the image by the given degrees. */
    public void postRotate(float degrees) {
        // The angle accumulates without wrapping; layoutImage counts quarter turns from any value,
        // negative ones included.
        angle += degrees;
        layoutImage();
        if (listener != null) {
            listener.onRotate(angle);
        }
    }

    /** The part of the image under the crop frame; null without an image. */
    public Bitmap cropImage() {
        // Until the view is laid out there is no displayScale to map from, so the bitmap, or null,
        // is returned as it is.
        if (bitmap == null || getWidth() == 0) {
            return bitmap;
        }
        RectF crop = overlay.getCropRect();
        // Output size is the frame size in bitmap pixels: a 450 px wide frame at displayScale 0.5
        // gives 900 px.
        int w = Math.max(1, Math.round(crop.width() / displayScale));
        int h = Math.max(1, Math.round(crop.height() / displayScale));
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The display matrix, then the frame's top-left moved to the origin, then displayScale
        // undone. Each bitmap pixel lands at its place within the frame at native resolution, and
        // the rotation is kept.
        Matrix matrix = new Matrix(imageMatrix);
        matrix.postTranslate(-crop.left, -crop.top);
        matrix.postScale(1 / displayScale, 1 / displayScale);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scaling on, single-finger events are still consumed so the gesture keeps arriving
        // here; with scaling off everything is ignored.
        if (!scaleEnabled || event.getPointerCount() < 2) {
            return scaleEnabled;
        }
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            startDistance = distance;
            startScale = userScale;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
            // The new zoom is the start zoom times the distance ratio, clamped to 1..5. A start of
            // 1.2 with fingers moving from 200 to 300 px apart gives 1.8.
            userScale = Math.max(1f, Math.min(5f, startScale * distance / startDistance));
            layoutImage();
        }
        return true;
    }

    /**
     * The frame area is the image fitted at the nearest quarter turn; the rest of the angle zooms
     * the image just enough to still cover that area.
     */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Nearest quarter turn: 100 degrees gives 1, so width and height swap and 10 degrees are
        // left over. The test quarters % 2 != 0 also catches negative odd counts such as -1.
        int quarters = Math.round(angle / 90f);
        float w = quarters % 2 != 0 ? bitmap.getHeight() : bitmap.getWidth();
        float h = quarters % 2 != 0 ? bitmap.getWidth() : bitmap.getHeight();
        // Fits the possibly swapped image into the view with a 10% margin.
        float fit = Math.min(getWidth() / w, getHeight() / h) * 0.9f;
        double rest = Math.toRadians(angle - quarters * 90f);
        float cos = (float) Math.abs(Math.cos(rest)), sin = (float) Math.abs(Math.sin(rest));
        // A w by h frame fits inside the same box turned by the leftover angle r only when the box
        // is enlarged by max(cos + h/w sin, w/h sin + cos). For a square at r = 10 degrees this
        // gives about 0.985 + 0.174 = 1.158.
        displayScale = fit * userScale * Math.max(cos + h / w * sin, w / h * sin + cos);
        imageMatrix.reset();
        // Order matters: moving the bitmap center to the origin makes rotation and scale pivot on
        // it, and the last step moves it to the view center.
        imageMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        imageMatrix.postRotate(angle);
        imageMatrix.postScale(displayScale, displayScale);
        imageMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(imageMatrix);
        // The overlay gets the unrotated fitted area, without userScale or the leftover-angle
        // zoom, so the frame stays put while the image turns and zooms beneath it.
        overlay.setImageBounds(new RectF(getWidth() / 2f - w * fit / 2, getHeight() / 2f - h * fit / 2,
                getWidth() / 2f + w * fit / 2, getHeight() / 2f + h * fit / 2));
    }
}
