/*
 * Called once a sticker pack is ready, it first closes the sticker list screen, then opens the
 * next screen chosen by where the store was entered, and in every case finishes the calling
 * activity.
 */
package org.ixvenex.ui;

import android.app.Activity;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;

/**
 * Applies a downloaded sticker pack where the store was opened from: 11 the camera strip, 14 the
 * camera's editor, 13 the photo editor (back to it); anything else picks a photo to edit.
 */
public class StoreStickersHelper {

    public static void launch(Activity activity, int startFrom) {
        ActivityStackManager.getInstance().finishActivity(StoreStickersListActivity.class);
        switch (startFrom) {
            case 11:
                CameraActivity.start(activity, 3);
                break;
            case 14:
                CameraActivity.start(activity, 14);
                break;
            // Nothing is started here; finishing the caller alone uncovers the photo editor.
            case 13:
                break;
            default:
                PhotoSelectActivity.startFrom(activity, "from_sticker_store");
                break;
        }
        activity.finish();
    }
}
