/*
 * Handles a chosen sticker path in three steps. It shows the fragment's bottom bar, places the
 * sticker from that path on the overlay, then closes the sticker picker dialog.
 */
package org.ixvenex;

import org.ixvenex.ui.StickerPathListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class StickerControllerListener implements StickerPathListener {
    private final StickerFragment fragment;

    public StickerControllerListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerPathSelected(String path) {
        StickerFragment.triggerShowBottomBar(fragment);
        fragment.overlayView.addSticker(path);
        StickerFragment.getStickerController(fragment).dismiss();
    }
}
