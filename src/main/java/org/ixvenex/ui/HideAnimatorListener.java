/*
 * Only the end event is handled, and Animator fires it after a cancel too, so the panel is shown
 * even when the shrink is cut short.
 */
package org.ixvenex.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * Shows the opening strip once the capture button has shrunk.
 */
public class HideAnimatorListener extends AnimatorListenerAdapter {

    final CameraBottomBar bar;
    final View panel;

    public HideAnimatorListener(CameraBottomBar bar, View panel) {
        this.bar = bar;
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.setVisibility(View.VISIBLE);
        bar.updateButtonIcons();
    }
}
