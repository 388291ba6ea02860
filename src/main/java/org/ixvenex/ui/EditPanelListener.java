/*
 * When editing starts, shows the edit view's bottom bar through its static helper.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;

public class EditPanelListener implements EditStartListener {

  private final EditPictureView editView;

  public EditPanelListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onEditStart() {
    EditPictureView.showBottomBarOf(editView);
  }
}
