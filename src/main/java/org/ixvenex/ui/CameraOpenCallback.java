/*
 * Reacts to the camera view's open result, and only on failure.
 */
package org.ixvenex.ui;

import com.drarerix.camera.fragment.CameraFragment;
import com.ixnono.magicfilter.widget.MagicCameraView;

/**
 * A camera that fails to open leaves the user with the loading dialog.
 */
public class CameraOpenCallback implements MagicCameraView.OnCameraOpenListener {

    final CameraFragment fragment;

    public CameraOpenCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraOpen(boolean success) {
        // Skipped once the fragment is detached, so no dialog is shown for a gone screen.
        if (!success && fragment.isAdded()) {
            fragment.showLoadingDialog();
        }
    }
}
