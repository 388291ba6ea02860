/*
 * One listener per thumbnail in the selection strip. A click removes that view, drops the path
 * from the activity's selected list, shows the new count, tells the selection listener and has the
 * activity refresh its start button.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

import java.util.ArrayList;

/**
 * Takes one picked photo out of the bottom strip and the selection.
 */
public class DeletePhotoClickListener implements View.OnClickListener {

    final PhotoSelectActivity activity;
    final PhotoItemLayout itemLayout;
    final String path;

    public DeletePhotoClickListener(PhotoSelectActivity activity, PhotoItemLayout itemLayout, String path) {
        this.activity = activity;
        this.itemLayout = itemLayout;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        activity.mLlSelectPhotos.removeView(itemLayout);
        ArrayList<String> paths = PhotoSelectActivity.getSelectedPathList(activity);
        // remove(Object) drops only the first equal path; an unknown path leaves the list as it
        // was, but the view is still removed.
        paths.remove(path);
        // The count is taken after the removal, so three picks drop to 2.
        activity.mTvPhotocount.setText(String.valueOf(paths.size()));
        SelectionListener listener = PhotoSelectActivity.getListener(activity);
        if (listener != null) {
            listener.onSelectionChanged(paths);
        }
        PhotoSelectActivity.refreshStartButton(activity);
    }
}
