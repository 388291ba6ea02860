/*
 * Per-frame listener that scales captureLayout equally on both axes from the animator's current
 * value.
 */
package org.ixvenex.ui;

import android.animation.ValueAnimator;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Grows the capture button back from its shrunk size (0.4 x 1..2.5).
 */
public class ShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CameraBottomBar bar;

    public ShowUpdateListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must emit Float values: a value of 2.5 gives 0.4 × 2.5 = 1.0, full size,
        // and a value of 1 gives 0.4.
        float value = (Float) animation.getAnimatedValue();
        float scale = 0.4f * value;
        bar.captureLayout.setScaleX(scale);
        bar.captureLayout.setScaleY(scale);
    }
}
