/*
 * Sends one media scan request; the file is always declared as image/jpeg and no completion
 * callback is given.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class GalleryHelper {

    /** Lets the media scanner index the file so that gallery apps show it. */
    public static void addToGallery(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }
}
