/*
 * Adjust tool view: a black FIT_CENTER preview fills the space above a fixed-height
 * AdjustHorizontalGroup, whose icon taps arrive in onIconClick. setmBitmap sets both the applied
 * and the working bitmap. Each rotate, flip or mirror makes a new working bitmap and shows the
 * confirm bar, and reset goes back to the applied one. apply hands a changed bitmap to
 * StickerFragment, then tells the listener to finish.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

import org.ixvenex.AdjustIconClickListener;
import org.ixvenex.ui.CropActionListener;

/**
 * Adjust tool: a preview of the photo over the row of tools (crop, rotate, flip, mirror). Rotate,
 * flip and mirror change a working copy; apply makes it the shared photo, reset drops it.
 */
public class AdjustView extends FrameLayout implements AdjustIconClickListener {
    private final ImageView preview;
    private Bitmap mBitmap;
    private Bitmap working;
    private CropActionListener listener;

    public AdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 90 dp in pixels, for example 180 at density 2. The preview's bottom margin uses the same
        // value, so it ends where the bar begins.
        int barHeight = (int) (90 * getResources().getDisplayMetrics().density);
        preview = new ImageView(context);
        preview.setBackgroundColor(Color.BLACK);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.bottomMargin = barHeight;
        addView(preview, lp);
        AdjustHorizontalGroup group = new AdjustHorizontalGroup(context);
        group.setAdjustIconClickListener(this);
        addView(group, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
    }

    public void setOnAdjustViewListener(CropActionListener listener) {
        this.listener = listener;
    }

    public void setmBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        working = bitmap;
        preview.setImageBitmap(bitmap);
    }

    /** Drops the changes not applied. */
    public void reset() {
        working = mBitmap;
        preview.setImageBitmap(working);
    }

    /** Makes the working copy the shared photo and closes the confirm bar. */
    public void apply() {
        // Reference compare: only a transform makes a new bitmap, so when nothing changed, nothing
        // is handed to StickerFragment.
        if (working != mBitmap) {
            StickerFragment.setSourceBitmap(working);
            mBitmap = working;
        }
        if (listener != null) {
            listener.onCropFinished();
            listener.onHideBottomBar();
        }
    }

    @Override
    public void onIconClick(int position) {
        // A recycled bitmap would make createBitmap throw. Without a listener, taps do nothing at
        // all.
        if (working == null || working.isRecycled() || listener == null) {
            return;
        }
        if (position == 0) {
            // Crop gets the current working bitmap, with earlier rotations included, and working
            // is left as it is.
            listener.onCropRequested(working);
            return;
        }
        Matrix matrix = new Matrix();
        // Position 1 rotates by 90 degrees, 2 flips top to bottom, and any other position mirrors
        // left to right.
        if (position == 1) {
            matrix.postRotate(90);
        } else if (position == 2) {
            matrix.postScale(1, -1);
        } else {
            matrix.postScale(-1, 1);
        }
        // Each step builds on the last working bitmap. For example, a 400x300 photo rotated once
        // is 300x400, and rotated twice is 400x300 upside down.
        working = Bitmap.createBitmap(working, 0, 0, working.getWidth(), working.getHeight(), matrix, true);
        preview.setImageBitmap(working);
        listener.onShowBottomBar();
    }
}
