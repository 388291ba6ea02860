/*
 * Confirm handler of the fragment's text editor: after OK it shows the fragment's bottom bar.
 */
package org.ixvenex;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class TextEditorActionListener implements TextEditor.ConfirmListener {
    private final StickerFragment fragment;

    public TextEditorActionListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        StickerFragment.triggerShowBottomBar(fragment);
    }
}
