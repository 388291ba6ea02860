/*
 * Forwards a top back-button click to the activity as CameraEvent.TOPBACK through onProxyAction.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraTopBackClick implements View.OnClickListener {

  final CameraActivity activity;

  public CameraTopBackClick(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onProxyAction(CameraEvent.TOPBACK);
  }
  
}
