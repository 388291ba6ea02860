/*
 * Receives a bitmap once it has been produced.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;

public interface BitmapReadyListener {
    void onBitmapReady(Bitmap bitmap);
}
