/*
 * Listens to sticker gestures but acts only on double taps; click, delete, drag, zoom and flip
 * events are ignored. A double-tapped text sticker reopens the text editor filled with its current
 * text.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.sticker.Sticker;
import com.drarerix.sticker.StickerView;
import com.drarerix.sticker.TextSticker;

public class StickerOperationListener implements StickerView.OnStickerOperationListener{

  private final EditPictureView editView;

  public StickerOperationListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onStickerClicked(Sticker sticker) {

  }

  @Override public void onStickerDeleted(Sticker sticker) {

  }

  @Override public void onStickerDragFinished(Sticker sticker) {

  }

  @Override public void onStickerZoomFinished(Sticker sticker) {

  }

  @Override public void onStickerFlipped(Sticker sticker) {

  }

  @Override public void onStickerDoubleTapped(Sticker sticker) {
    // Other sticker types do nothing on a double tap.
    if(sticker instanceof TextSticker) {
      String text = ((TextSticker) sticker).getText();

      // The editor is put into edit mode rather than create mode before its text is filled and it
      // is shown.
      EditPictureView.getTextEditor(editView).setCreateNew(false);
      EditPictureView.getTextEditor(editView).setText(text);
      EditPictureView.getTextEditor(editView).showEditor();
    }
  }
}
