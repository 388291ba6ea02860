/*
 * Click handler that only calls CameraFragment.updateFlashIcon; any change to the flash happens
 * inside that method.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Steps the flash mode.
 */
public class PreviewImageClickListener implements View.OnClickListener {

    final CameraFragment fragment;

    public PreviewImageClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.updateFlashIcon();
    }
}
