/*
 * When a bitmap is ready, posts a PostBitmapRunnable to the image view so the overlay is updated
 * on the UI thread.
 */
package org.ixvenex.ui;

import android.graphics.Bitmap;

import com.drarerix.camera.widgets.EditPictureView;

public class MagicImageListener implements BitmapReadyListener{

  /**
   * Package-private because PostBitmapRunnable reaches the edit view through it.
   */
  final EditPictureView editView;

  public MagicImageListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override
  public void onBitmapReady(Bitmap bitmap) {
    editView.mMagicImageView.post(new PostBitmapRunnable(this, bitmap));
  }
}
