/*
 * Applies a picked doodle color to the overlay, passing the type and both color values, then
 * closes the graffiti panel that GraffitiListener.onColorClick opens.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.widgets.EditPictureView;

public class GraffitiColorListener implements ColorSelectListener{

  private final EditPictureView editView;

  public GraffitiColorListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override
  public void onColorSelected(GraffitiColorType type, int color1,
                                int color2, int index) {
    editView.overlayView.setGraffitiColor(type, color1, color2);

    EditPictureView.getGraffitiPanel(editView).dismiss();
  }

}
