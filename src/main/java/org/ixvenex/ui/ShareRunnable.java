package org.ixvenex.ui;

import android.app.Activity;

import com.drarerix.camera.activity.ShareActivity;

class ShareRunnable implements Runnable{

  final SaveImageRunnable outer;

  final String fileName;

  ShareRunnable(SaveImageRunnable outer, String fileName) {
    this.outer = outer;
    this.fileName = fileName;
  }

  @Override
  public void run() {
    // The view's context must be an Activity here, or the cast throws. This runs on the UI thread
    // through post.
    ShareActivity.start((Activity)outer.editView.getContext(), fileName, 0);
    outer.editView.notifySaveState(CameraEvent.EDITSVAEFINISH);
  }
}
