/*
 * Starts a centre focus once the camera view reports its preview ready.
 */
package org.ixvenex.ui;

import com.drarerix.camera.fragment.CameraFragment;
import com.ixnono.magicfilter.widget.MagicCameraView;

/**
 * Focuses once the preview is ready.
 */
public class CameraPrepareCallback implements MagicCameraView.OnCameraPrepareListener {

    final CameraFragment fragment;

    public CameraPrepareCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraPrepared() {
        // A detached fragment is skipped, so late callbacks do nothing.
        if (fragment.isAdded()) {
            fragment.focusCenter();
        }
    }
}
