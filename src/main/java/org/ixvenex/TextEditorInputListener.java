package org.ixvenex;

import android.text.TextUtils;

import com.selfie.beauty.plus.camera.R;
import org.ixvenex.ui.OnTextInputListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class TextEditorInputListener implements OnTextInputListener {
    private final StickerFragment fragment;

    public TextEditorInputListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextInput(String text, boolean createNew) {
        if (TextUtils.isEmpty(text)) {
            text = fragment.getString(R.string.ex);
        }
        fragment.overlayView.addTextSticker(text, createNew);
        StickerFragment.getTextEditor(fragment).dismiss();
        StickerFragment.getTextEditor(fragment).clearInput();
    }
}
