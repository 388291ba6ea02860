/*
 * Listener given to the filter step of StickerFragment; it swaps a finished bitmap into the
 * fragment.
 */
package org.ixvenex;

import android.graphics.Bitmap;
import android.view.View;

import org.ixvenex.ui.BitmapReadyListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class FilterApplyCallback implements BitmapReadyListener {
    private final StickerFragment fragment;

    public FilterApplyCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    /** The filtered photo becomes the shared photo, on the UI thread. */
    @Override
    public void onBitmapReady(final Bitmap bitmap) {
        // Posting to the image view's queue lets the callback arrive from any thread while the
        // view changes run later on that view's looper.
        fragment.mMagicImageView.post(new Runnable() {
            @Override
            public void run() {
                // The static source is replaced before the overlay is shown.
                StickerFragment.setSourceBitmap(bitmap);
                fragment.overlayView.setPhotoView(bitmap);
                fragment.overlayView.setVisibility(View.VISIBLE);
            }
        });
    }
}
