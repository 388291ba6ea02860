/*
 * Reads the bar's panel visibility when it runs and decides whether to restore the capture button.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Closes the bar's panels; the capture button grows back only when a panel had shrunk it.
 */
public class FilterStateTask implements Runnable {

    final CameraBottomBar bar;
    final boolean select;

    public FilterStateTask(CameraBottomBar bar, boolean select) {
        this.bar = bar;
        this.select = select;
    }

    @Override
    public void run() {
        boolean open = bar.filterGroup.getVisibility() == View.VISIBLE
                || bar.stickerGroup.getVisibility() == View.VISIBLE;
        // setShouldAnimate is evaluated first, so it runs even when select is true; select alone
        // is enough to force setSlibStatus(true).
        if (CameraBottomBar.setShouldAnimate(bar, open) || select) {
            bar.setSlibStatus(true);
        }
    }
}
