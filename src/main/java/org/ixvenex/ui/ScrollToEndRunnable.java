/*
 * Runnable that scrolls the photo-select activity's mHsw to its right end and does nothing while
 * mHsw is null.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

public class ScrollToEndRunnable implements Runnable {

    final PhotoSelectActivity activity;

    public ScrollToEndRunnable(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mHsw != null) {
            activity.mHsw.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
