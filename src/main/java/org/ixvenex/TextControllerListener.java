/*
 * Applies a font chosen in the font dialog to the overlay's text sticker by file path, then shows
 * the bottom bar.
 */
package org.ixvenex;

import com.drarerix.camera.beans.FontTypeface;
import org.ixvenex.ui.TypefaceSelectListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class TextControllerListener implements TypefaceSelectListener {
    private final StickerFragment fragment;

    public TextControllerListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypefaceSelected(FontTypeface fontTypeface, int index) {
        // A null font changes nothing, but the dialog is still closed.
        if (fontTypeface != null) {
            fragment.overlayView.setTextStickerTypeface(fontTypeface.getFontFileName());
            StickerFragment.triggerShowBottomBar(fragment);
        }
        StickerFragment.getTextController(fragment).dismiss();
    }
}
