/*
 * Applies a graffiti brush size picked from the sticker editor's menu and then closes that menu.
 */
package org.ixvenex;

import com.drarerix.camera.beans.GraffitiFontSize;
import org.ixvenex.ui.BrushSizeSelectListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class MenuItemClickListener implements BrushSizeSelectListener {
    private final StickerFragment fragment;

    public MenuItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBrushSizeSelected(GraffitiFontSize fontSize, int position) {
        // A null size changes nothing and leaves the menu open. The position argument is not read.
        if (fontSize != null) {
            fragment.overlayView.setGraffitiFontSize(fontSize.getFontSize());
            StickerFragment.getMenuController(fragment).dismiss();
        }
    }
}
