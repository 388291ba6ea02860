/*
 * Copies each animated value to both scales of captureLayout, and needs a float animator for the
 * same reason.
 */
package org.ixvenex.ui;

import android.animation.ValueAnimator;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Shrinks the capture button while a strip opens (1..0.4).
 */
public class HideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CameraBottomBar bar;

    public HideUpdateListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Equal X and Y scales keep the button's shape; at 0.4 a 100 px button looks 40 px wide.
        float scale = (Float) animation.getAnimatedValue();
        bar.captureLayout.setScaleX(scale);
        bar.captureLayout.setScaleY(scale);
    }
}
