/*
 * Passes the doodle history flags straight to the horizontal icon group, so the clickability of
 * the undo, redo and clear icons follows each flag.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.EditPictureView;

public class GraffitiHorizontalListener implements GraffitiStateListener{

  private final EditPictureView editView;

  public GraffitiHorizontalListener(EditPictureView editView) {
    this.editView = editView;
  }

  @Override public void onGraffitiStateChanged(boolean canUndo, boolean canRedo,
      boolean canClear) {
    editView.graffitiHorizontalGroup.setIconsClickable(canUndo, canRedo, canClear);
  }
}
