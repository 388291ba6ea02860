/*
 * Maps the picked item's type through FilterFactory onto the camera view.
 */
package org.ixvenex.ui;

import com.drarerix.camera.fragment.CameraFragment;

import org.ixvenex.OnFilterSelectedListener;

/**
 * Puts the picked filter on the live preview.
 */
public class FilterSelectedListener implements OnFilterSelectedListener {

    final CameraFragment fragment;

    public FilterSelectedListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackgroundSelected(FilterItem item) {
        // Without a camera view the pick is dropped, not kept for later.
        if (fragment.mMagicCameraView != null) {
            fragment.mMagicCameraView.setFilter(FilterFactory.createFilter(item.type));
        }
    }
}
