/*
 * Receives CameraController's onStill and refocuses the fragment at centre.
 */
package org.ixvenex.ui;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The device came to rest: focus again.
 */
public class CameraStateCallback {

    final CameraFragment fragment;

    public CameraStateCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public void onStill() {
        if (fragment.isAdded()) {
            fragment.focusCenter();
        }
    }
}
