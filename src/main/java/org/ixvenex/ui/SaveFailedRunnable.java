package org.ixvenex.ui;

class SaveFailedRunnable implements Runnable{

  final SaveToFileRunnable outer;

  SaveFailedRunnable(SaveToFileRunnable outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    // Failure reports the same finish event as success does.
    outer.editView.notifySaveState(CameraEvent.EDITSAVEFINISH);
  }
}
