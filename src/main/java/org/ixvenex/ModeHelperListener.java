/*
 * Applies a graffiti color picked in the sticker editor to the overlay and closes the color
 * helper.
 */
package org.ixvenex;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import org.ixvenex.ui.ColorSelectListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class ModeHelperListener implements ColorSelectListener {
    private final StickerFragment fragment;

    public ModeHelperListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(GraffitiColorType type, int color1, int color2, int index) {
        // Both colors go on together with the type, and the overlay decides how to use them. The
        // index is not passed on.
        fragment.overlayView.setGraffitiColor(type, color1, color2);
        StickerFragment.getGraffitiHelper(fragment).dismiss();
    }
}
