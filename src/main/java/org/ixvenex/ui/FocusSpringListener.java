/*
 * Drives a focus indicator from a spring animation. Each update rescales the indicator around a
 * fixed start point and redraws it; one exact value schedules hiding instead.
 */
package org.ixvenex.ui;

import android.graphics.Rect;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.drarerix.camera.widgets.FocusView;

public class FocusSpringListener extends SimpleSpringListener{

  final FocusView focusView;
  final int startX;
  final int startY;

  public FocusSpringListener(FocusView focusView, int startX, int startY) {
    this.focusView = focusView;
    this.startX = startX;
    this.startY = startY;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    super.onSpringUpdate(spring);

    double currentValue = spring.getCurrentValue();

    // Exact match with 1.2 stored as a float (1.2f widened to double); at that value the hide
    // runnable is posted to run 600 ms later and the size is not updated.
    if (1.2000000476837158 == currentValue) {
      focusView.postDelayed(FocusView.getHideRunnable(focusView), 600);
    } else {
      // Base size times the spring value, truncated by the cast; a base of 100 at 0.85 gives 85.
      int scaledsize = (int) (FocusView.getBaseSize(focusView) * currentValue);

      FocusView.setScaledSize(focusView, scaledsize);

      // The rect is recomputed from the new size and the fixed startX and startY on each update,
      // then invalidate redraws it.
      Rect rect = FocusView.computeFocusRect(focusView, startX, startY);

      FocusView.setFocusRect(focusView, rect);

      focusView.invalidate();
    }
  }
}
