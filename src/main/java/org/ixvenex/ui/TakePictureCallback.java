/*
 * Bridges MagicCameraView's capture callback to CameraFragment: each instance carries the
 * orientation it was built with, and on delivery the bitmap goes into StickerFragment's shared
 * slot before the proxy is told to draw it.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.ixnono.magicfilter.widget.MagicCameraView;

/**
 * The taken picture becomes the shared photo, with the orientation of the moment the shutter was
 * pressed, and the host is told to draw it.
 */
public class TakePictureCallback implements MagicCameraView.PictureCallback {

    final CameraFragment fragment;
    final int orientation;

    public TakePictureCallback(CameraFragment fragment, int orientation) {
        this.fragment = fragment;
        this.orientation = orientation;
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        // A picture arriving after the fragment was detached is dropped, so no state or proxy
        // action reaches a screen that is gone.
        if (!fragment.isAdded()) {
            return;
        }
        StickerFragment.setSourceBitmap(bitmap);
        fragment.orientation = orientation;
        fragment.getProxy().onProxyAction(CameraEvent.DRAWPHOTE);
    }
}
