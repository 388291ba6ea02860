/*
 * Base for sticker layer items: subclasses give a size and draw at the origin, and the matrix set
 * by StickerView places them for drawing and hit-testing.
 */
package com.drarerix.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * An item of the sticker layer, placed by its matrix (sticker coordinates to view coordinates).
 */
public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // Save and restore keep the matrix from affecting whatever is drawn afterwards.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The point is mapped back into sticker space and tested against the box from (0, 0) to
        // (width, height), edges included.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
