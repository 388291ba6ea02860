/*
 * Closes the photo picker screen when the back control is tapped.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

public class BackClickListener implements View.OnClickListener {

    final PhotoSelectActivity activity;

    public BackClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finishes this activity; any result must have been set before.
        activity.finish();
    }
}
