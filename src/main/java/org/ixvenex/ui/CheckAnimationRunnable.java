/*
 * One frame of the check-mark animation: each run advances the view's check coordinates by one
 * pixel, redraws and reposts itself after 10 ms through the view's handler. The stroke lengths are
 * derived from the current view width, so the view must be laid out.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.CompleteProcessView;

/**
 * Draws the check mark a pixel at a time: first the short stroke down, then the long stroke up;
 * reports FINISHED when done.
 */
public class CheckAnimationRunnable implements Runnable {

    final CompleteProcessView view;

    public CheckAnimationRunnable(CompleteProcessView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Example: a width of 80 gives a short stroke of 10 and a long one of 32.
        int shortStroke = view.getWidth() / 8;
        int longStroke = view.getWidth() * 2 / 5;
        int x = CompleteProcessView.getCheckX(view);
        // In phase one all four values move together, growing the short stroke from x to x+1 on
        // both axes.
        if (x < shortStroke) {
            CompleteProcessView.setCheckX(view, x + 1);
            CompleteProcessView.setCheckY(view, x + 1);
            CompleteProcessView.setCheckEndX(view, x + 1);
            CompleteProcessView.setCheckEndY(view, x + 1);
        } else if (CompleteProcessView.getCheckEndX(view) < longStroke) {
            CompleteProcessView.setCheckEndX(view, CompleteProcessView.getCheckEndX(view) + 1);
            CompleteProcessView.setCheckEndY(view, CompleteProcessView.getCheckEndY(view) - 1);
        } else {
            // The last frame reports FINISHED with the view's progress and stops reposting without
            // invalidating again.
            if (view.getmIProcessState() != null) {
                view.getmIProcessState().onProcessState(CompleteProcessView.getProgress(view), ProgressState.FINISHED);
            }
            return;
        }
        view.invalidate();
        view.handler.postDelayed(this, 10);
    }
}
