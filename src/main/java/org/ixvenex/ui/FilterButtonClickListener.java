/*
 * Each click calls toggleFilter on the bar given at construction; the listener keeps no state of
 * its own.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Opens or closes the filter strip.
 */
public class FilterButtonClickListener implements View.OnClickListener {

    final CameraBottomBar bar;

    public FilterButtonClickListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        bar.toggleFilter();
    }
}
