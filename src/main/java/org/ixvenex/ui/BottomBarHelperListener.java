/*
 * Routes sticker load results into the camera fragment's bottom bar sticker group.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.CameraFragment;

import java.util.List;

/**
 * Fills the camera's sticker strip with the loaded stickers.
 */
public class BottomBarHelperListener {

    final CameraFragment fragment;

    public BottomBarHelperListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public void onStickersLoaded(List<StickerItem> stickers) {
        // If the bottom bar is not built yet, the list is dropped and not kept for later.
        if (fragment.mCameraBottomBar != null) {
            fragment.mCameraBottomBar.stickerGroup.setData(stickers);
        }
    }
}
