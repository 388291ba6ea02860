/*
 * Callbacks for a crop request with its bitmap, its end, and hiding or showing the bottom bar.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;

public interface CropActionListener {
    void onCropRequested(Bitmap bitmap);

    void onCropFinished();

    void onHideBottomBar();

    void onShowBottomBar();
}
