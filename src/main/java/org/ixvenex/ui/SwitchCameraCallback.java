/*
 * Resets the CameraFragment's camera UI whenever MagicCameraView reports a switch between cameras;
 * the front flag is not used.
 */
package org.ixvenex.ui;

import com.drarerix.camera.fragment.CameraFragment;
import com.ixnono.magicfilter.widget.MagicCameraView;
import com.selfie.beauty.plus.camera.R;

/**
 * After a camera switch: the old focus point no longer applies and the flash starts off.
 */
public class SwitchCameraCallback implements MagicCameraView.SwitchCameraCallBack {

    final CameraFragment fragment;

    public SwitchCameraCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraSwitched(boolean front) {
        // Drops the rectangle picked on the previous camera; focusCenter then refocuses in the
        // middle.
        fragment.focusRect = null;
        fragment.mCameraBottomBar.previewImage.setImageResource(R.drawable.kt);
        fragment.focusCenter();
    }
}
