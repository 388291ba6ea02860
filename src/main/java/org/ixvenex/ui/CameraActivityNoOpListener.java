package org.ixvenex.ui;

import com.drarerix.camera.activity.filterable.CameraActivity;

/**
 * Listener for when a sticker selection must be accepted and ignored.
 */
public class CameraActivityNoOpListener implements StickerSelectCallback2 {

  final CameraActivity activity;

  public CameraActivityNoOpListener(CameraActivity activity) {
    this.activity = activity;
  }

  @Override public void onStickerSelected(StickerItem sticker) {
  }
  
}
