/*
 * Runnable that moves CameraFragment's overlay result into StickerFragment's static source bitmap,
 * then raises SHOWEDITFRAGMENT through the fragment's proxy.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * Flattens the photo and the stickers placed on the preview into the shared photo, then opens the
 * edit view.
 */
public class StickerRefreshRunnable implements Runnable {

    final CameraFragment fragment;

    public StickerRefreshRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Without an overlay view, the edit view is not shown either.
        if (fragment.overlayView == null) {
            return;
        }
        Bitmap result = fragment.overlayView.getResultBitmap();
        // A null result leaves the earlier source bitmap in place, yet the edit view still opens.
        if (result != null) {
            StickerFragment.setSourceBitmap(result);
        }
        fragment.getProxy().onProxyAction(CameraEvent.SHOWEDITFRAGMENT);
    }
}
