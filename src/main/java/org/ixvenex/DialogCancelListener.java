/*
 * Click handler that only dismisses the crop activity's dialog, fetched through
 * PhotoCropActivity.getDialog, and leaves the activity running.
 */
package org.ixvenex;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/**
 * Stays on the crop screen.
 */
public class DialogCancelListener implements View.OnClickListener {
    private final PhotoCropActivity activity;

    public DialogCancelListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getDialog(activity).dismiss();
    }
}
