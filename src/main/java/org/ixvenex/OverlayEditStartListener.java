/*
 * Shows the sticker editor's bottom bar once an edit starts on the overlay.
 */
package org.ixvenex;

import org.ixvenex.ui.EditStartListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class OverlayEditStartListener implements EditStartListener {
    private final StickerFragment fragment;

    public OverlayEditStartListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditStart() {
        StickerFragment.triggerShowBottomBar(fragment);
    }
}
