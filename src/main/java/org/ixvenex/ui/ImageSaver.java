/*
 * Saves bitmaps as JPEG files. saveImage rotates the bitmap when needed, writes it under
 * AppConstants.SAVE_PATH at the quality CameraConfig reports for the context, and then registers
 * the file with the gallery. write does the disk work: it creates the parent directory and throws
 * IOException when the directory cannot be made or encoding fails. ImageFileWriter calls write
 * directly, with no rotation and no gallery step.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.ixvenex.CameraConfig;

public class ImageSaver {

    /**
     * Writes AppConstants.SAVE_PATH/name.jpg, turned by orientation degrees, and adds it to the
     * gallery.
     */
    public static File saveImage(Context context, String name, Bitmap bitmap, int orientation) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IOException("no image");
        }
        // Whole turns such as 0, 360 or -720 skip the copy. A value of 90 builds a new filtered
        // bitmap with width and height swapped.
        if (orientation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File file = write(bitmap, new File(AppConstants.SAVE_PATH, name + ".jpg"), CameraConfig.getQuality(context));
        GalleryHelper.addToGallery(context, file);
        return file;
    }

    static File write(Bitmap bitmap, File file, int quality) throws IOException {
        File dir = file.getParentFile();
        // mkdirs is only tried when the directory is missing, so an existing directory is not an
        // error.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot encode " + file);
            }
        }
        return file;
    }
}
