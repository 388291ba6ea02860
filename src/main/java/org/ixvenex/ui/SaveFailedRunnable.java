/*
 * Posted by SaveToFileRunnable when no file was written; tells the edit view that saving has
 * ended.
 */
package org.ixvenex.ui;

class SaveFailedRunnable implements Runnable{

  final SaveToFileRunnable saveTask;

  SaveFailedRunnable(SaveToFileRunnable saveTask) {
    this.saveTask = saveTask;
  }

  @Override
  public void run() {
    saveTask.editView.notifySaveState(CameraEvent.EDITSAVEFINISH);
  }
}
