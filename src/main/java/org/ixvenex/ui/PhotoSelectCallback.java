/*
 * Routes a chosen photo path according to how the picker was opened.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.PhotoSelectActivity;

/**
 * A tapped photo: collage picks add it to the strip; single picks return it ("isforresult") or
 * open it in the editor.
 */
public class PhotoSelectCallback {

    final PhotoSelectActivity activity;

    public PhotoSelectCallback(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    public void onPhotoSelected(String path) {
        // The source check comes first and ignores case, so a collage pick adds the photo even
        // when isForResult is also set.
        if ("from_collage".equalsIgnoreCase(PhotoSelectActivity.getFromSource(activity))) {
            PhotoSelectActivity.selectPhoto(activity, path);
        } else if (activity.isForResult) {
            // The path goes back under the extra key "photo" with RESULT_OK, and the picker
            // closes.
            Intent data = new Intent();
            data.putExtra("photo", path);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            PhotoEditActivity.start(activity, path, PhotoSourceType.ALBUM);
        }
    }
}
