/*
 * Handles picks in the sticker strip and is built from either a CameraFragment or a bare
 * CameraBottomBar; exactly one of the two fields is set. The bar and the activity are found
 * through whichever field is set. The item's select type then routes the pick to the store, to the
 * sticker manager, or to the fragment's overlay.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

import org.ixvenex.StickerSelectType;

/**
 * A pick in the camera's sticker strip: the store and the sticker manager open for request 9527,
 * a sticker of the user goes on the preview, and the clear entry (no image) empties the overlay.
 */
public class StickerItemClickListener implements StickerSelectCallback {

    final CameraFragment fragment;
    final CameraBottomBar bar;

    public StickerItemClickListener(CameraFragment fragment) {
        this.fragment = fragment;
        this.bar = null;
    }

    public StickerItemClickListener(CameraBottomBar bar) {
        this.fragment = null;
        this.bar = bar;
    }

    @Override
    public void onItemSelected(RecyclerView.Adapter adapter, StickerItem item, int position) {
        // A fragment that has no bar, or that is not attached to an activity, drops the pick.
        CameraBottomBar bottomBar = fragment != null ? fragment.mCameraBottomBar : bar;
        Activity activity = fragment != null ? fragment.getActivity() : (Activity) bar.getContext();
        if (bottomBar == null || activity == null) {
            return;
        }
        StickerSelectType type = item.getStickerSelectType();
        if (type == StickerSelectType.STORE) {
            // The store request code comes from the strip group's start-from value, not from a
            // fixed number.
            StoreStickersListActivity.startForResult(activity, StickerHorizontalGroup.getStartFrom(bottomBar.stickerGroup));
        } else if (type == StickerSelectType.SETTINGS) {
            StickerManagerActivity.startForResult(activity, 9527);
        } else if (fragment != null && item.getPath() != null) {
            fragment.overlayView.addSticker(item.getPath());
        } else if (fragment != null && type == StickerSelectType.COMMON) {
            fragment.overlayView.clearOverlays();
        }
    }
}
