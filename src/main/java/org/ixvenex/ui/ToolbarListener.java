/*
 * Cancel resets the edit view's function UI; confirm applies the current edit and then marks the
 * bottom bar as not showing.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

public class ToolbarListener implements ToolbarActionListener{

  private final EditPictureView editView;

  public ToolbarListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onCancel(View from) {
    EditPictureView.resetFunctionUiOf(editView);
  }

  @Override public void onConfirm(View from) {
    editView.applyEdit();

    // The flag is set only after applyEdit returns.
    EditPictureView.setBottomBarShowing(editView, false);
  }
}
