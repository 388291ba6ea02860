/*
 * Reacts to the overlay starting a sticker edit by showing the fragment's bottom bar; nothing else
 * changes.
 */
package org.ixvenex;

import com.drarerix.sticker.OnStickerEditStateChangeListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class StickerEditStateListener implements OnStickerEditStateChangeListener {
    private final StickerFragment fragment;

    public StickerEditStateListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartEdit() {
        StickerFragment.triggerShowBottomBar(fragment);
    }
}
