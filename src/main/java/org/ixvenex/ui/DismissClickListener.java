/*
 * Click handler that only dismisses the edit view's dialog; unlike BackToHomeClickListener it
 * reports no event.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

public class DismissClickListener implements View.OnClickListener {

  private final EditPictureView editView;

  public DismissClickListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onClick(View v) {
    EditPictureView.getDialog(editView).dismiss();
  }
}
