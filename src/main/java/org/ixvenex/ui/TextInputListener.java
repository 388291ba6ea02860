/*
 * Turns confirmed editor input into a text sticker on the overlay, then closes and clears the text
 * editor.
 */
package org.ixvenex.ui;

import android.text.TextUtils;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.EditPictureView;

public class TextInputListener implements OnTextInputListener{

  private final EditPictureView editView;

  public TextInputListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onTextInput(String text, boolean createNew) {
    // Null or empty input is replaced by a default string resource, so the sticker always gets
    // some text.
    if (TextUtils.isEmpty(text)) {
      text = EditPictureView.getEditContext(editView).getString(R.string.ex);
    }
    editView.overlayView.addTextSticker(text, createNew);

    // Dismissal comes before clearInput, so the editor is empty the next time it opens.
    EditPictureView.getTextEditor(editView).dismiss();
    EditPictureView.getTextEditor(editView).clearInput();
  }
}
