/*
 * Handles the top save click. While the edit view's mAbv child is visible, it only tells
 * HomeNotifier the editor is busy. Otherwise it notifies SaveNotifier and sends TOPSAVE to the
 * activity.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraTopSaveClick implements View.OnClickListener {

  final CameraActivity activity;

  public CameraTopSaveClick(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.editPictureView.mAbv.getVisibility() == View.VISIBLE) {
      HomeNotifier.onEditBusy();
    } else {
      SaveNotifier.onSaveClicked();
      activity.onProxyAction(CameraEvent.TOPSAVE);
    }
  }
  
}
