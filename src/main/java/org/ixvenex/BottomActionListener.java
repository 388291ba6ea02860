/*
 * Passes each selected function mode to StickerFragment.applyFunctionMode, together with the
 * fragment it was built with.
 */
package org.ixvenex;

import org.ixvenex.ui.FunctionMode;
import org.ixvenex.ui.FunctionModeListener;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class BottomActionListener implements FunctionModeListener {
    private final StickerFragment fragment;

    public BottomActionListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFunctionModeSelected(FunctionMode mode) {
        StickerFragment.applyFunctionMode(fragment, mode);
    }
}
