/*
 * Handler pinned to the main looper that carries a reference to its camera fragment.
 */
package org.ixvenex.ui;

import android.os.Handler;
import android.os.Looper;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Main-thread handler of the camera fragment, for delayed focus requests.
 */
public class CameraFragmentHandler extends Handler {

    final CameraFragment fragment;

    public CameraFragmentHandler(CameraFragment fragment) {
        // Bound to the main looper whatever thread builds it, so posted work runs on the UI
        // thread.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }
}
