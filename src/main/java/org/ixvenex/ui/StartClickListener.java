/*
 * Click handler that reads the activity's picked paths and collage id through static accessors,
 * then starts SimplePosterActivity in one of two ways.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

import java.util.ArrayList;

/**
 * Opens the poster screen with the picked photos; does nothing while none is picked.
 */
public class StartClickListener implements View.OnClickListener {

    final PhotoSelectActivity activity;

    public StartClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> paths = PhotoSelectActivity.getSelectedPathList(activity);
        if (paths.isEmpty()) {
            return;
        }
        int collageId = PhotoSelectActivity.getCollageId(activity);
        // A collage id of 0 starts with plain photos; any other id opens the poster form with that
        // id.
        if (collageId == 0) {
            // Each launch gets a copy of the list, so later changes to the activity's list do not
            // reach the new screen.
            SimplePosterActivity.startWithPhotos(activity, new ArrayList<>(paths));
        } else {
            SimplePosterActivity.startWithPoster(activity, new ArrayList<>(paths), collageId);
        }
    }
}
