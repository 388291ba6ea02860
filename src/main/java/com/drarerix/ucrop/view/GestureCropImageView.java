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
 * scaling is enabled. p() cuts out what lies under the crop frame at the image's resolution.
 */
public class GestureCropImageView extends ImageView {

    public interface TransformImageListener {
        void onRotate(float currentAngle);
    }

    OverlayView overlay;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private TransformImageListener listener;
    private boolean scaleEnabled;
    private float angle;
    private float userScale = 1f;
    private float displayScale = 1f;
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
        angle = 0;
        userScale = 1f;
        super.setImageBitmap(bm);
        layoutImage();
    }

    /** Turns the image by the given degrees. */
    public void p(float degrees) {
        angle += degrees;
        layoutImage();
        if (listener != null) {
            listener.onRotate(angle);
        }
    }

    /** The part of the image under the crop frame; null without an image. */
    public Bitmap p() {
        if (bitmap == null || getWidth() == 0) {
            return bitmap;
        }
        RectF crop = overlay.getCropRect();
        int w = Math.max(1, Math.round(crop.width() / displayScale));
        int h = Math.max(1, Math.round(crop.height() / displayScale));
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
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
        if (!scaleEnabled || event.getPointerCount() < 2) {
            return scaleEnabled;
        }
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            startDistance = distance;
            startScale = userScale;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
            userScale = Math.max(1f, Math.min(5f, startScale * distance / startDistance));
            layoutImage();
        }
        return true;
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()) * 0.9f;
        displayScale = fit * userScale;
        imageMatrix.reset();
        imageMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        imageMatrix.postRotate(angle);
        imageMatrix.postScale(displayScale, displayScale);
        imageMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(imageMatrix);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        bounds.intersect(0, 0, getWidth(), getHeight());
        overlay.setImageBounds(bounds);
    }
}
