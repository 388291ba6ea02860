/*
 * Handles cancel and confirm for the sticker fragment's current tool, reading the mode and
 * clearing the bottom-bar flag through the fragment's static helpers. Cancel also shows
 * overlayView again and hides mAbv; confirm calls commitEdit instead.
 */
package org.ixvenex;

import android.view.View;

import org.ixvenex.ui.FunctionMode;
import org.ixvenex.ui.ToolbarActionListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class BottomClickListener implements ToolbarActionListener {
    private final StickerFragment fragment;

    public BottomClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    /** Drops what the current tool has not applied. */
    @Override
    public void onCancel(View from) {
        FunctionMode mode = StickerFragment.getFunctionMode(fragment);
        // Edit mode resets the adjust view, filter mode removes the filter, and every other mode
        // clears the overlays.
        if (mode == FunctionMode.MODE_FUNCTION_EDIT) {
            fragment.adjustView.reset();
        } else if (mode == FunctionMode.MODE_FUNCTION_FILTER) {
            fragment.mMagicImageView.setFilter(null);
        } else {
            fragment.overlayView.clearOverlays();
        }
        // Whatever was dropped, overlayView is shown again and mAbv is hidden.
        fragment.overlayView.setVisibility(View.VISIBLE);
        fragment.mAbv.setVisibility(View.GONE);
        StickerFragment.setBottomBarShown(fragment, false);
    }

    @Override
    public void onConfirm(View from) {
        fragment.commitEdit();
        StickerFragment.setBottomBarShown(fragment, false);
    }
}
