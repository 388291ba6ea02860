/*
 * Bound to one CameraFragment, it refreshes that fragment's bottom-bar sticker helper on any
 * broadcast it is registered for; the intent's contents are ignored.
 */
package org.ixvenex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Reloads the camera's sticker strip after a sticker download finished.
 */
public class ViewUpdateReceiver extends BroadcastReceiver {

    final CameraFragment fragment;

    public ViewUpdateReceiver(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a bottom bar the broadcast is ignored instead of failing.
        if (fragment.mCameraBottomBar != null) {
            fragment.mCameraBottomBar.helper.load();
        }
    }
}
