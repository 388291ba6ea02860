/*
 * Holds a fragment and a rect until run, and checks the camera view only when it runs.
 */
package org.ixvenex.ui;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Asks the camera to focus on the area.
 */
public class FocusRunnable implements Runnable {

    final CameraFragment fragment;
    final Rect rect;

    public FocusRunnable(CameraFragment fragment, Rect rect) {
        this.fragment = fragment;
        this.rect = rect;
    }

    @Override
    public void run() {
        // The view may be gone by the time this runs; the focus request is then dropped.
        if (fragment.mMagicCameraView != null) {
            fragment.mMagicCameraView.focus(rect);
        }
    }
}
