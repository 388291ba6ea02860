/*
 * Adds the sticker at the selected path to the overlay, shows the bottom bar and closes the filter
 * controller panel.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;

public class OverlayTextListener implements StickerPathListener{

  private final EditPictureView editView;

  public OverlayTextListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onStickerPathSelected(String filterEntry) {
    // Without an overlay nothing happens, and the panel stays open.
    if (editView.overlayView != null) {
      EditPictureView.showBottomBarOf(editView);
      editView.overlayView.addSticker(filterEntry);
      EditPictureView.getFilterController(editView).dismiss();
    }
  }
}
