/*
 * Confirm button of the sticker editor's leave dialog.
 */
package org.ixvenex;

import android.view.View;

import org.ixvenex.ui.CameraEvent;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class SaveConfirmListener implements View.OnClickListener {
    private final StickerFragment fragment;

    public SaveConfirmListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    /** Leaves the editor: the host goes back home. */
    @Override
    public void onClick(View v) {
        StickerFragment.getDialog(fragment).dismiss();
        // The dialog is dismissed first, so it is not left showing while the host changes screens.
        fragment.getProxy().onProxyAction(CameraEvent.BACKTOHOME);
    }
}
