/*
 * Shows the edit view's bottom bar whenever a sticker starts being edited, the same step
 * EditPanelListener takes when editing starts.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.sticker.OnStickerEditStateChangeListener;

public class StickerEditStateListener implements OnStickerEditStateChangeListener{

  private final EditPictureView editView;

  public StickerEditStateListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onStartEdit() {
    EditPictureView.showBottomBarOf(editView);
  }
}
