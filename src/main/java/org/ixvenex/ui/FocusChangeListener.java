/*
 * onFocusStart does nothing; onFocusRect stores the rect on the fragment, then calls focusAt with
 * false.
 */
package org.ixvenex.ui;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * A tapped focus square is kept for later refocusing and sent to the camera at once.
 */
public class FocusChangeListener implements FocusCallback {

    final CameraFragment fragment;

    public FocusChangeListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusStart() {
    }

    @Override
    public void onFocusRect(Rect rect) {
        fragment.focusRect = rect;
        fragment.focusAt(rect, false);
    }
}
