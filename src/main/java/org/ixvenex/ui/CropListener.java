/*
 * Bridges crop actions in the editor to the crop screen and back. Bitmaps pass through static
 * fields rather than through the launch call, and the editor's bottom bar is hidden or shown on
 * request.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

public class CropListener implements CropActionListener{

  private final EditPictureView editView;

  public CropListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onCropRequested(Bitmap originalBitmap) {
    // The bitmap is stored before the launch so the crop screen can pick it up; if the context is
    // not an Activity, it stays stored but nothing is launched.
    PhotoCropActivity.setSourceBitmap(originalBitmap);
    if (editView.getContext() instanceof Activity) {
      PhotoCropActivity.launch((Activity) editView.getContext());
    }
  }

  @Override public void onCropFinished() {
    if (editView.overlayView != null) {
      // Reads the shared StickerFragment.sourceBitmap; a null overlay skips the update.
      editView.overlayView.setPhotoView(StickerFragment.sourceBitmap);
    }
  }

  @Override public void onHideBottomBar() {
    editView.mAbv.setVisibility(View.GONE);
  }

  @Override public void onShowBottomBar() {
    editView.mAbv.setVisibility(View.VISIBLE);
  }
}
