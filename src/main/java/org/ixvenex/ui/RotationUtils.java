/*
 * Computes a quarter-turn rotation from the camera and device orientation and applies it to a
 * Bitmap. computeOrientation yields the degrees and rotateBitmap consumes them. Whenever a new
 * bitmap is produced, the source is recycled, so callers use only the returned bitmap afterwards.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.OrientationEventListener;

/**
 * Turns a captured frame upright for the way the device is held.
 */
public class RotationUtils {

    /**
     * Degrees (0, 90, 180, 270) to rotate a frame by: the rotation the preview still needs plus the
     * device tilt rounded to a quarter turn, mirrored for the front camera.
     */
    public static int computeOrientation(boolean front, float cameraRotation, int orientation) {
        // ORIENTATION_UNKNOWN counts as upright, the same as 0.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            orientation = 0;
        }
        // Rounds to the nearest quarter turn: 100 gives 145 / 90 = 1, so 90, and 350 gives 395 /
        // 90 = 4, so 360, which becomes 0.
        int device = ((orientation + 45) / 90 * 90) % 360;
        if (front) {
            // The front camera reverses the turn direction: 90 becomes 270, and 0 stays 0.
            device = (360 - device) % 360;
        }
        // Any fraction of cameraRotation is dropped, and the double modulo keeps negatives in
        // range, so -90 with device 0 gives 270.
        return (((int) cameraRotation + device) % 360 + 360) % 360;
    }

    /**
     * A rotated copy; the source is recycled. 0 degrees returns the source itself.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap source) {
        // For multiples of 360 and for null, the input comes back untouched and is not recycled.
        if (degrees % 360 == 0 || source == null) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // createBitmap may return the source itself, and recycling it then would destroy the
        // result.
        if (rotated != source) {
            source.recycle();
        }
        return rotated;
    }
}
