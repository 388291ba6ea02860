/*
 * Ends the given CameraActivity by calling finish on it when the finish callback fires.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraFinishCallback implements OnFinishListener {

  final CameraActivity activity;

  public CameraFinishCallback(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.finish();
  }

}
