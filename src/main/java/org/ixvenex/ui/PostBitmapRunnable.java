/*
 * Runs on the image view's thread to publish a bitmap: it stores the bitmap statically on
 * EditPictureView, puts it into the overlay and makes the overlay visible.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

class PostBitmapRunnable implements Runnable{

  private final Bitmap bitmap;

  PostBitmapRunnable(MagicImageListener listener, Bitmap bitmap) {
    this.listener = listener;
    this.bitmap = bitmap;
  }

  /**
   * Kept for reaching the listener's edit view.
   */
  final MagicImageListener listener;

  @Override
  public void run() {
    EditPictureView.setStaticBitmap(bitmap);

    listener.editView.overlayView.setPhotoView(bitmap);

    // Only GONE is switched to VISIBLE; an INVISIBLE overlay stays hidden.
    if (listener.editView.overlayView.getVisibility() == View.GONE)
      listener.editView.overlayView.setVisibility(View.VISIBLE);
  }
}
