package org.ixvenex.ui;

class SaveFinishRunnable implements Runnable{

  final SaveToFileRunnable outer;

  SaveFinishRunnable(SaveToFileRunnable outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    // Posted after an exception in SaveToFileRunnable; it runs on the UI thread.
    outer.editView.notifySaveState(CameraEvent.EDITSAVEFINISH);
  }
}
