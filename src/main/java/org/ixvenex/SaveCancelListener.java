/*
 * Cancel button of the sticker editor's leave dialog. It only closes the dialog.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class SaveCancelListener implements View.OnClickListener {
    private final StickerFragment fragment;

    public SaveCancelListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StickerFragment.getDialog(fragment).dismiss();
    }
}
