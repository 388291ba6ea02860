/*
 * Click listener that forwards each tap to CameraBottomBar.toggleSticker, so one button both opens
 * and closes the strip.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Opens or closes the sticker strip.
 */
public class StickerButtonClickListener implements View.OnClickListener {

    final CameraBottomBar bar;

    public StickerButtonClickListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.toggleSticker();
    }
}
