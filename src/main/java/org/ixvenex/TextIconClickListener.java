/*
 * Acts on the text tool's icons. Add places an empty new text sticker and shows the bottom bar.
 * Colour opens the text painter dialog, and font opens the font dialog.
 */
package org.ixvenex;

import org.ixvenex.ui.TextToolListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class TextIconClickListener implements TextToolListener {
    private final StickerFragment fragment;

    public TextIconClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void addText() {
        StickerFragment.triggerShowBottomBar(fragment);
        fragment.overlayView.addTextSticker("", true);
    }

    @Override
    public void changeTextColor() {
        StickerFragment.getTextPainter(fragment).show();
    }

    @Override
    public void changeTextFont() {
        StickerFragment.getTextController(fragment).show();
    }
}
