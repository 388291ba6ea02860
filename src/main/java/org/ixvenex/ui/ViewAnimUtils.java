/*
 * Helpers that run view animations; rotate plays a one-shot RotateAnimation.
 */
package org.ixvenex.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * View animations.
 */
public class ViewAnimUtils {

    /**
     * Rotates the view about its centre and keeps the end angle.
     */
    public static void rotate(View view, float fromDegrees, float toDegrees, int durationMillis) {
        // A view animation changes only how the view is drawn, so after it ends the view's own
        // rotation and its touch area stay unrotated.
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
