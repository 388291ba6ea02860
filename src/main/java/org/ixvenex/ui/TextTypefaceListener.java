/*
 * Applies a chosen font file to the current text sticker and closes both the text panel and the
 * sticker editor.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.beans.FontTypeface;
import com.drarerix.camera.widgets.EditPictureView;

public class TextTypefaceListener implements TypefaceSelectListener{

  private final EditPictureView editView;

  public TextTypefaceListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onTypefaceSelected(FontTypeface fontTypeface, int index) {
    // The text panel is closed first and the sticker editor last, whether or not a typeface was
    // given.
    EditPictureView.getTextPanel(editView).dismiss();
    // A null typeface changes nothing else; otherwise the font is applied and a hidden bottom bar
    // is shown again.
    if (fontTypeface != null) {
      editView.overlayView.setTextStickerTypeface(
          fontTypeface.getFontFileName());
      if (editView.mAbv.getVisibility() == View.GONE) {
        EditPictureView.showBottomBarOf(editView);
      }
    }
    EditPictureView.getStickerEditor(editView).dismiss();
  }
}
