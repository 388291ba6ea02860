/*
 * Writes the shared source bitmap to a file, and if that file exists, adds it to the gallery and
 * loads it back into the edit view.
 */
package org.ixvenex.ui;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;

public class SaveToFileRunnable implements Runnable{

  final EditPictureView editView;

  public SaveToFileRunnable(EditPictureView editView) {
    this.editView = editView;
  }

  @Override
  public void run() {
    File file = null;
    try {
      file = ImageFileWriter.writeBitmap(StickerFragment.sourceBitmap);
      // A null or missing file posts SaveFailedRunnable, and any exception posts
      // SaveFinishRunnable. Both go through adjustView.post, so the event is sent on the UI
      // thread.
      if (file != null && file.exists()) {
        GalleryHelper.addToGallery(it.camera.app.SweetApp.getInstance(), file);
        EditPictureView.loadImageFrom(editView, file);
      } else {
        editView.adjustView.post(new SaveFailedRunnable(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
      editView.adjustView.post(new SaveFinishRunnable(this));
    }
  }
}
