/*
 * Connects the doodle tool row to the sticker fragment. Colour and brush open pickers reached
 * through StickerFragment's static accessors, while undo, redo and clear act directly on the
 * fragment's overlay view.
 */
package org.ixvenex;

import org.ixvenex.ui.GraffitiToolListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class GraffitiIconClickListener implements GraffitiToolListener {
    private final StickerFragment fragment;

    public GraffitiIconClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorClick() {
        // The accessor must return a built picker; a null one throws here.
        StickerFragment.getGraffitiHelper(fragment).show();
    }

    @Override
    public void onBrushClick() {
        StickerFragment.getMenuController(fragment).show();
    }

    @Override
    public void onUndoClick() {
        fragment.overlayView.undoGraffiti();
    }

    @Override
    public void onRedoClick() {
        fragment.overlayView.redoGraffiti();
    }

    @Override
    public void onClearClick() {
        fragment.overlayView.clearGraffiti();
    }
}
