/*
 * Click listener that reads the fragment's orientation field at tap time and passes it to
 * takePicture.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Takes a picture with the current device orientation.
 */
public class ShutterClickListener implements View.OnClickListener {

    final CameraFragment fragment;

    public ShutterClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.takePicture(fragment.orientation);
    }
}
