/*
 * Posted by SaveToFileRunnable after an exception; reports the same save-finished event as
 * SaveFailedRunnable.
 */
package org.ixvenex.ui;

class SaveFinishRunnable implements Runnable{

  final SaveToFileRunnable saveTask;

  SaveFinishRunnable(SaveToFileRunnable saveTask) {
    this.saveTask = saveTask;
  }

  @Override
  public void run() {
    saveTask.editView.notifySaveState(CameraEvent.EDITSAVEFINISH);
  }
}
