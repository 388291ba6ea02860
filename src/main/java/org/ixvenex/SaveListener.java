/*
 * Finishes a poster save on the main thread.
 */
package org.ixvenex;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

/**
 * End of a poster or collage save: hides the loading view and, when saved, opens the share
 * screen.
 */
public class SaveListener {

    final SimplePosterActivity activity;

    public SaveListener(SimplePosterActivity activity) {
        this.activity = activity;
    }

    public void onSaved(String name) {
        // The loading view hides whether or not the save worked.
        activity.mClvSimpleposter.hide();
        // A null name means the save failed, so the share screen does not open.
        if (name != null) {
            ShareActivity.start(activity, name, 0);
        }
    }
}
