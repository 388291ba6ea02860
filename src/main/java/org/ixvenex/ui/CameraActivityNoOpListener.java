package org.ixvenex.ui;

import com.drarerix.camera.activity.filterable.CameraActivity;

/**
 * Listener for when a tool change must be accepted and ignored.
 */
public class CameraActivityNoOpListener implements FunctionModeCallback {

  final CameraActivity activity;

  public CameraActivityNoOpListener(CameraActivity activity) {
    this.activity = activity;
  }

  @Override public void onFunctionModeChanged(FunctionMode mode) {
  }
  
}
