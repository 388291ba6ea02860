/*
 * Forwards each rotation angle reported by the gesture crop view to PhotoCropActivity's static
 * updateRotateAngle for the bound activity; no other transform event is handled here.
 */
package org.ixvenex;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.GestureCropImageView;

public class CropTransformListener implements GestureCropImageView.TransformImageListener {
    private final PhotoCropActivity activity;

    public CropTransformListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
        PhotoCropActivity.updateRotateAngle(activity, currentAngle);
    }
}
