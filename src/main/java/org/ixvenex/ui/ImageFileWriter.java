/*
 * Saves a bitmap as a JPEG at quality 100 under AppConstants.SAVE_PATH, named by the current time
 * in milliseconds, using ImageSaver.write.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageFileWriter {

    /** Writes the photo as it is to AppConstants.SAVE_PATH/<millis>.jpg. */
    public static File writeBitmap(Bitmap bitmap) throws IOException {
        // A null or recycled bitmap returns null instead of throwing.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return ImageSaver.write(bitmap, new File(AppConstants.SAVE_PATH, System.currentTimeMillis() + ".jpg"), 100);
    }
}
