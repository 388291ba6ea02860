/*
 * Draws a bitmap at its natural pixel size; placement, scale and rotation all come from the
 * inherited matrix.
 */
package com.drarerix.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapSticker extends Sticker {
    private final Bitmap bitmap;
    /**
     * Bitmap filtering smooths the image when the matrix scales or rotates it.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
