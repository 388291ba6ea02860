/*
 * Runnable that hides the given activity's camera loading view each time it runs.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraLoadingHider implements Runnable {

  final CameraActivity activity;

  public CameraLoadingHider(CameraActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.cameraLoadingView.hide();
  }

}
