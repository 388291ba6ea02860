/*
 * Applies a picked color to the current text sticker, brings back the bottom bar if it was hidden
 * and closes the text panel.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.widgets.EditPictureView;

public class TextColorListener implements ColorSelectListener{

  private final EditPictureView editView;

  public TextColorListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override
  public void onColorSelected(GraffitiColorType type, int color1, int color2,
      int index) {
    // Only the first color value is applied to the text.
    editView.overlayView.setTextStickerColor(color1);
    // Only GONE triggers showing the bar; an INVISIBLE bar is left as it is.
    if (editView.mAbv.getVisibility() == View.GONE) {
      EditPictureView.showBottomBarOf(editView);
    }
    EditPictureView.getTextPanel(editView).dismiss();
  }
}
