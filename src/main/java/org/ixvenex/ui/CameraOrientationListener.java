/*
 * Feeds raw orientation readings from the platform listener into the camera fragment's orientation
 * field.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.view.OrientationEventListener;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Keeps the fragment's device orientation up to date.
 */
public class CameraOrientationListener extends OrientationEventListener {

    final CameraFragment fragment;

    public CameraOrientationListener(CameraFragment fragment, Context context, int rate) {
        super(context, rate);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN comes when the device lies flat; the last known angle, 0 to 359
        // degrees, is kept instead.
        if (orientation != ORIENTATION_UNKNOWN) {
            fragment.orientation = orientation;
        }
    }
}
