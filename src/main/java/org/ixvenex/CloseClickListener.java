/*
 * Click handler that dismisses the crop screen's popup window, fetched through PhotoCropActivity's
 * static accessor; the activity itself stays open.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

public class CloseClickListener implements View.OnClickListener {
    private final PhotoCropActivity activity;

    public CloseClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getPopupWindow(activity).dismiss();
    }
}
