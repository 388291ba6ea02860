/*
 * Per-frame listener that scales the bar's previewImage and sideImage together, equally on both
 * axes, from the animator's current value.
 */
package org.ixvenex.ui;

import android.animation.ValueAnimator;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Grows the flash and switch icons back from half size (0.5 x 1..2).
 */
public class ShowSecondaryUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CameraBottomBar bar;

    public ShowSecondaryUpdateListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. Over 1..2 the scale runs from 0.5 to 1.0, so a
        // value of 2 gives full size.
        float value = (Float) animation.getAnimatedValue();
        float scale = 0.5f * value;
        bar.previewImage.setScaleX(scale);
        bar.previewImage.setScaleY(scale);
        bar.sideImage.setScaleX(scale);
        bar.sideImage.setScaleY(scale);
    }
}
