/*
 * Copies the animator's current value to both axes of previewImage and sideImage, so the animator
 * has to produce Float values.
 */
package org.ixvenex.ui;

import android.animation.ValueAnimator;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Shrinks the flash and switch icons to half size while a strip opens.
 */
public class HideSecondaryUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CameraBottomBar bar;

    public HideSecondaryUpdateListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast fails unless the animator produces floats, as one from ValueAnimator.ofFloat
        // does.
        float scale = (Float) animation.getAnimatedValue();
        bar.previewImage.setScaleX(scale);
        bar.previewImage.setScaleY(scale);
        bar.sideImage.setScaleX(scale);
        bar.sideImage.setScaleY(scale);
    }
}
