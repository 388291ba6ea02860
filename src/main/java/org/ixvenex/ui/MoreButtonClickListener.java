/*
 * Click handler for the bottom bar's more button. It keeps a reference to the bar, but onClick has
 * an empty body, so taps do nothing.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * The more button; it has no action.
 */
public class MoreButtonClickListener implements View.OnClickListener {

    final CameraBottomBar bar;

    public MoreButtonClickListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
    }
}
