/*
 * Sticker operation listener for the editor that only reacts to double taps on text stickers.
 * Click, delete, drag, zoom and flip do nothing.
 */
package org.ixvenex;

import com.drarerix.sticker.Sticker;
import com.drarerix.sticker.StickerView;
import com.drarerix.sticker.TextSticker;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class OverlayTextClickListener implements StickerView.OnStickerOperationListener {
    private final StickerFragment fragment;

    public OverlayTextClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
    }

    /** A double-tapped text opens the text editor on it. */
    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        // Double taps on stickers that are not text are ignored.
        if (sticker instanceof TextSticker) {
            TextEditor editor = StickerFragment.getTextEditor(fragment);
            // This marks the edit as a change to the tapped sticker rather than a new one, and it
            // must be set before the editor opens.
            editor.setCreateNew(false);
            // The sticker's current text is loaded first, so the editor opens with it filled in.
            editor.setText(((TextSticker) sticker).getText());
            editor.showEditor();
        }
    }
}
