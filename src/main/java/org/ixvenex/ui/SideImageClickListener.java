/*
 * Click listener that forwards every tap to CameraFragment.toggleCamera and keeps no state of its
 * own.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Switches between front and back camera.
 */
public class SideImageClickListener implements View.OnClickListener {

    final CameraFragment fragment;

    public SideImageClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleCamera();
    }
}
