package org.ixvenex.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;

public class BitmapDecoder {

    /** Decodes the file, halved until its longer side fits the screen's longer side (null if unreadable). */
    public static Bitmap decode(Context context, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int max = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (max > 0 && longer / sample > max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }
}
