package org.ixvenex.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

class PostBitmapRunnable implements Runnable{

  private final Bitmap bitmap;

  PostBitmapRunnable(MagicImageListener outer, Bitmap bitmap) {
    this.outer = outer;
    this.bitmap = bitmap;
  }

  final MagicImageListener outer;

  @Override
  public void run() {
    // The static bitmap is set first, then the overlay photo. The overlay is made visible only if
    // it was GONE.
    EditPictureView.setStaticBitmap(bitmap);

    outer.editView.overlayView.setPhotoView(bitmap);

    if (outer.editView.overlayView.getVisibility() == View.GONE)
      outer.editView.overlayView.setVisibility(View.VISIBLE);
  }
}
