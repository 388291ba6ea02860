/*
 * Receives text typed in the editor, then adds a new text sticker or replaces the selected one
 * according to createNew, then closes the editor.
 */
package org.ixvenex;

import org.ixvenex.ui.OnTextInputListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class TextEditorInputListener implements OnTextInputListener {
    private final StickerFragment fragment;

    public TextEditorInputListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextInput(String text, boolean createNew) {
        fragment.overlayView.addTextSticker(text, createNew);
        StickerFragment.getTextEditor(fragment).dismiss();
        // Cleared after closing so the next opening starts empty.
        StickerFragment.getTextEditor(fragment).clearInput();
    }
}
