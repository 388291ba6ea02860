// Stand-in for the camera device and GPU preview: a plain view; the frame is an image file named by the system property magic.camera.frame, else a plain bitmap of the view size; the filter's ColorMatrix is applied on the CPU.
package com.ixnono.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MagicCameraView extends View {

    public interface OnCameraOpenListener {
        void onCameraOpen(boolean success);
    }

    public interface OnCameraPrepareListener {
        void onCameraPrepared();
    }

    public interface SwitchCameraCallBack {
        void onCameraSwitched(boolean front);
    }

    public interface PictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }

    /** Colour of the plain frame used when no image file is set. */
    public static final int PLAIN_COLOR = 0xFF3399CC;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private ColorMatrix filter = new ColorMatrix();
    private OnCameraOpenListener openListener;
    private OnCameraPrepareListener prepareListener;
    private SwitchCameraCallBack switchCallback;
    private boolean front;
    private int flashMode;
    private Rect focusArea;

    public MagicCameraView(Context context) {
        this(context, null);
    }

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmCameraOpenListener(OnCameraOpenListener listener) {
        this.openListener = listener;
    }

    public void setOnCameraPrepareListener(OnCameraPrepareListener listener) {
        this.prepareListener = listener;
    }

    public void setSwitchCameraCallBack(SwitchCameraCallBack callback) {
        this.switchCallback = callback;
    }

    public void setFilter(ColorMatrix filter) {
        this.filter = filter == null ? new ColorMatrix() : filter;
        paint.setColorFilter(new ColorMatrixColorFilter(this.filter));
        invalidate();
    }

    /** Opens the camera: reports the opening and the ready preview on the main thread. */
    public void onResume() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (openListener != null) {
                    // Opening always reports success here, whereas opening a real camera can fail.
                    openListener.onCameraOpen(true);
                }
                if (prepareListener != null) {
                    prepareListener.onCameraPrepared();
                }
            }
        });
    }

    public void onPause() {
        main.removeCallbacksAndMessages(null);
    }

    /** Takes a picture: the current frame, filtered when asked, delivered on the main thread. */
    public void takePicture(final PictureCallback callback, boolean applyFilter) {
        Bitmap source = loadFrame();
        final Bitmap picture = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint framePaint = new Paint();
        if (applyFilter) {
            framePaint.setColorFilter(new ColorMatrixColorFilter(filter));
        }
        new Canvas(picture).drawBitmap(source, 0, 0, framePaint);
        source.recycle();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onPictureTaken(picture);
            }
        });
    }

    /** Steps the flash mode (0 off, 5, 6) and returns the new one. */
    public int switchFlashMode() {
        flashMode = flashMode == 0 ? 5 : flashMode == 5 ? 6 : 0;
        return flashMode;
    }

    /** True for the front camera. */
    public boolean isFrontCamera() {
        return front;
    }

    /** Rotation the preview still needs; the stand-in's frame is already upright. */
    public int getCamerRotation() {
        return 0;
    }

    /** Switches between back and front camera; the front one has no flash. */
    public void switchCamera() {
        front = !front;
        flashMode = 0;
        if (switchCallback != null) {
            switchCallback.onCameraSwitched(front);
        }
    }

    public void focus(Rect area) {
        focusArea = new Rect(area);
    }

    public Rect getFocusArea() {
        return focusArea;
    }

    private Bitmap loadFrame() {
        String file = System.getProperty("magic.camera.frame");
        Bitmap frame = null;
        if (file != null) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                frame = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                frame = null;
            }
        }
        if (frame != null) {
            return frame;
        }
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(PLAIN_COLOR);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = loadFrame();
        canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        frame.recycle();
    }
}
