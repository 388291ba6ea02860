/*
 * Links crop actions to the sticker fragment. A crop request stores the bitmap in the crop
 * screen's static slot and then opens that screen from the fragment. A finished crop reloads the
 * fragment's overlay with the fragment's static source bitmap. The bar callbacks hide or show
 * mAbv.
 */
package org.ixvenex;

import android.graphics.Bitmap;
import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import org.ixvenex.ui.CropActionListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class AdjustViewListener implements CropActionListener {
    private final StickerFragment fragment;

    public AdjustViewListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCropRequested(Bitmap bitmap) {
        PhotoCropActivity.setSourceBitmap(bitmap);
        PhotoCropActivity.launchFromFragment(fragment);
    }

    @Override
    public void onCropFinished() {
        fragment.overlayView.setPhotoView(StickerFragment.sourceBitmap);
    }

    @Override
    public void onHideBottomBar() {
        fragment.mAbv.setVisibility(View.GONE);
    }

    @Override
    public void onShowBottomBar() {
        fragment.mAbv.setVisibility(View.VISIBLE);
    }
}
