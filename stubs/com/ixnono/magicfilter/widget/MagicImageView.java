// Stand-in for the GPU image renderer: holds the image and applies the filter's ColorMatrix on the CPU, no GL thread.
package com.ixnono.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.ixvenex.ImageScaleType;
import org.ixvenex.ui.BitmapReadyListener;

public class MagicImageView extends SurfaceView implements GLSurfaceView.Renderer {
    public static final int RENDERMODE_WHEN_DIRTY = GLSurfaceView.RENDERMODE_WHEN_DIRTY;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;

    public MagicImageView(Context context) {
        this(context, null);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initGLSurface();
    }

    /** Hook for subclasses that set up the surface. */
    public void initGLSurface() {
    }

    public void setEGLContextClientVersion(int version) {
    }

    /**
     * Ignored here, so no GL thread starts and the Renderer callbacks below never run, unlike
     * GLSurfaceView.setRenderer, which starts one.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
    }

    public void setRenderMode(int renderMode) {
    }

    public void onPause() {
    }

    public void onResume() {
        invalidate();
    }

    /** Shows the image, fitted inside the view. */
    public void setImageBitmap(Bitmap bitmap, ImageScaleType scaleType) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setFilter(ColorMatrix filter) {
        paint.setColorFilter(filter == null ? null : new ColorMatrixColorFilter(filter));
        invalidate();
    }

    /** Delivers a full-size copy of the image with the current filter applied. */
    public void getFilteredBitmap(BitmapReadyListener listener) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        listener.onBitmapReady(result);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(l, t, l + w, t + h), paint);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
