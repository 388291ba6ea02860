/*
 * Decodes photos in two passes: a bounds-only read to learn the size, then a subsampled decode
 * through the same stream helper.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {

    /** Decodes the file, halved until its longer side fits the screen's longer side (null if unreadable). */
    public static Bitmap decode(Context context, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the header and fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        int max = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Example: a 4000x3000 photo on a 1080x1920 screen tries 4000, then 2000, then 1000
        // against 1920, so it samples by 4 to about 1000x750; a zero screen size stops the loop at
        // 1.
        while (max > 0 && longer / sample > max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Mutable so callers can draw on the returned bitmap.
        options.inMutable = true;
        return decodeFile(path, options);
    }

    /** BitmapFactory.decodeFile through a stream of our own (null if unreadable). */
    public static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        // try-with-resources closes the stream on every path.
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A missing or unreadable file yields null instead of an exception.
            return null;
        }
    }
}
