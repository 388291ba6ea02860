/*
 * Handles the two answers of a dialog shown over a CameraFragment. Confirm dismisses the dialog
 * and resumes the fragment's camera view; cancel dismisses it and finishes the hosting activity.
 */
package org.ixvenex.ui;

import android.app.Dialog;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Answers of the dialog shown when the camera could not open: try again, or leave the screen.
 */
public class LoadingDialogCallback implements DialogCallback {

    final CameraFragment fragment;

    public LoadingDialogCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        // The camera view may not exist yet, so resuming is skipped when it is null.
        if (fragment.mMagicCameraView != null) {
            fragment.mMagicCameraView.onResume();
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
        // A fragment detached from its activity returns null here, and then only the dialog
        // closes.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
