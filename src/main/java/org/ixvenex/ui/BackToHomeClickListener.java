/*
 * Click handler that closes the edit view's dialog first and then reports a back-to-home event to
 * that same edit view.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

public class BackToHomeClickListener implements View.OnClickListener{

  private final EditPictureView editView;

  public BackToHomeClickListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onClick(View v) {
    EditPictureView.getDialog(editView).dismiss();
    editView.notifySaveState(CameraEvent.BACKTOHOME);
  }
}
