/*
 * Forwards each selected function mode straight to the edit view's setFunctionMode, with no
 * filtering or conversion.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;

public class EditPictureViewListener implements FunctionModeListener{

  private final EditPictureView editView;

  public EditPictureViewListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onFunctionModeSelected(FunctionMode editMode) {
    editView.setFunctionMode(editMode);
  }
}
