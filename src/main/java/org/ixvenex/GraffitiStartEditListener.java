/*
 * Passes the drawing's undo, redo and clear availability, in that order, to the fragment's doodle
 * tool row each time it changes, so those cells can be enabled or dimmed.
 */
package org.ixvenex;

import org.ixvenex.ui.GraffitiStateListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class GraffitiStartEditListener implements GraffitiStateListener {
    private final StickerFragment fragment;

    public GraffitiStartEditListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGraffitiStateChanged(boolean canUndo, boolean canRedo, boolean canClear) {
        fragment.graffitiHorizontalGroup.setIconsClickable(canUndo, canRedo, canClear);
    }
}
