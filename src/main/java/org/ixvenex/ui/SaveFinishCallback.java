/*
 * Result callback that reports the end of saving to the edit view for any file, null included,
 * without reading it.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;

public class SaveFinishCallback implements ResultCallback<File>{

  private final EditPictureView editView;

  public SaveFinishCallback(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onResult(File file) {
    editView.notifySaveState(CameraEvent.EDITSAVEFINISH);
  }
}
