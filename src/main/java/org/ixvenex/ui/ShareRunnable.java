/*
 * Posted after an image is saved: it opens the share screen for the saved file name, then tells
 * the edit view that saving is done.
 */
package org.ixvenex.ui;

import android.app.Activity;

import com.drarerix.camera.activity.ShareActivity;

class ShareRunnable implements Runnable{

  final SaveImageRunnable saveTask;

  final String fileName;

  ShareRunnable(SaveImageRunnable saveTask, String fileName) {
    this.saveTask = saveTask;
    this.fileName = fileName;
  }

  @Override
  public void run() {
    // The edit view's context must be an Activity, or the cast throws.
    ShareActivity.start((Activity)saveTask.editView.getContext(), fileName, 0);
    saveTask.editView.notifySaveState(CameraEvent.EDITSVAEFINISH);
  }
}
