package org.ixvenex.ui;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.IOException;

public class SaveImageRunnable implements Runnable{

  final EditPictureView editView;

  public SaveImageRunnable(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void run() {
    try {
      // The current time in milliseconds names the file, e.g. "1700000000000".
      String fileName = System.currentTimeMillis() + "";
      ImageSaver.saveImage(EditPictureView.getEditContext(editView),
          fileName, StickerFragment.sourceBitmap, editView.orientation);
      // The share step is posted only after saveImage returns; on IOException only the finish
      // event is posted.
      editView.post(new ShareRunnable(this,fileName));
    } catch (IOException e) {
      e.printStackTrace();
      editView.post(() -> editView.notifySaveState(CameraEvent.EDITSAVEFINISH));
    }
  }
}
