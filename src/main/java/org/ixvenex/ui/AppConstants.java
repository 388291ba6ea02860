/*
 * The save path is computed once at class load as DCIM/Camera under public external storage.
 */
package org.ixvenex.ui;

import android.os.Environment;

import java.io.File;

public class AppConstants {
    /** Folder of the saved photos (created on the first save). */
    public static final String SAVE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + File.separator + "Camera";
}
