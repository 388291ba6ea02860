/*
 * End-of-animation hook that calls resetView on the bottom bar when the show animation finishes,
 * so the capture button ends at its final state whatever the last frame set.
 */
package org.ixvenex.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Snaps the capture button to full size when the show animation ends.
 */
public class ShowAnimatorListener extends AnimatorListenerAdapter {

    final CameraBottomBar bar;

    public ShowAnimatorListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.resetView();
    }
}
