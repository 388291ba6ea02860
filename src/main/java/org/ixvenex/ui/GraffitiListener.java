/*
 * Handles the doodle toolbar: the color and brush buttons open their panels and log an analytics
 * event, while undo, redo and clear go straight to the overlay view.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;

public class GraffitiListener implements GraffitiToolListener{

  final EditPictureView editView;

  public GraffitiListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override
  public void onColorClick() {
    // The graffiti panel opened here is closed by GraffitiColorListener once a color is picked.
    EditPictureView.getGraffitiPanel(editView).show();
    Analytics.getInstance().logEvent("editor_doodle_color", "");
  }

  @Override public void onBrushClick() {
    // The brush panel is the sticker controller, which GraffitiFontSizeListener dismisses after a
    // size is chosen.
    EditPictureView.getStickerController(editView).show();
    Analytics.getInstance().logEvent("editor_doodle_brush", "");
  }

  @Override
  public void onUndoClick() {
    editView.overlayView.undoGraffiti();
  }

  @Override public void onRedoClick() {
    editView.overlayView.redoGraffiti();
  }

  @Override public void onClearClick() {
    editView.overlayView.clearGraffiti();
  }
}
