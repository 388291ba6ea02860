/*
 * Click handler that closes the crop activity's dialog and then the activity itself.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/**
 * Leaves the crop screen without a result.
 */
public class DialogConfirmListener implements View.OnClickListener {
    private final PhotoCropActivity activity;

    public DialogConfirmListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog goes first, so it is not still showing on a window that is being torn down.
        PhotoCropActivity.getDialog(activity).dismiss();
        activity.finish();
    }
}
