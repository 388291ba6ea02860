/*
 * Applies a colour picked for text. Only the first colour reaches the overlay's text sticker; the
 * type, second colour and index are not used. Then the bottom bar shows and the picker closes.
 */
package org.ixvenex;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import org.ixvenex.ui.ColorSelectListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class TextPainterListener implements ColorSelectListener {
    private final StickerFragment fragment;

    public TextPainterListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(GraffitiColorType type, int color1, int color2, int index) {
        fragment.overlayView.setTextStickerColor(color1);
        StickerFragment.triggerShowBottomBar(fragment);
        StickerFragment.getTextPainter(fragment).dismiss();
    }
}
