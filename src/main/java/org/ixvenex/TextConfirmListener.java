/*
 * Confirm handler for the text editor used by EditPictureView: pressing OK makes the view show its
 * bottom bar.
 */
package org.ixvenex;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * Text entered: the confirm bar shows so the text can be applied.
 */
public class TextConfirmListener implements TextEditor.ConfirmListener {
    private final EditPictureView editView;

    public TextConfirmListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onConfirm() {
        EditPictureView.showBottomBarOf(editView);
    }
}
