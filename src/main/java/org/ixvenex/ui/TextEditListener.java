/*
 * Handles the text toolbar. Adding text shows the bottom bar and places an empty text sticker,
 * while the color and font buttons log an event and then open the text panel and sticker editor.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;

public class TextEditListener implements TextToolListener{

  private final EditPictureView editView;

  public TextEditListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void addText() {
    EditPictureView.showBottomBarOf(editView);

    Analytics.getInstance().logEvent("editor_text_add", "");

    // An empty string with createNew true asks the overlay for a new sticker without text.
    editView.overlayView.addTextSticker("", true);
  }

  @Override public void changeTextColor() {
    Analytics.getInstance().logEvent("editor_text_color", "");

    EditPictureView.getTextPanel(editView).show();
  }

  @Override public void changeTextFont() {
    Analytics.getInstance().logEvent("editor_text_font", "");

    EditPictureView.getStickerEditor(editView).show();
  }
}
