/*
 * Applies a picked brush size to the overlay and closes the sticker controller panel that
 * GraffitiListener.onBrushClick opens.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.GraffitiFontSize;
import com.drarerix.camera.widgets.EditPictureView;

public class GraffitiFontSizeListener implements BrushSizeSelectListener {

  private final EditPictureView editView;

  public GraffitiFontSizeListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onBrushSizeSelected(GraffitiFontSize fontSize, int position) {
    // A null size changes nothing and leaves the panel open.
    if (fontSize != null) {
      editView.overlayView.setGraffitiFontSize(fontSize.getFontSize());
      EditPictureView.getStickerController(editView).dismiss();
    }
  }
}
