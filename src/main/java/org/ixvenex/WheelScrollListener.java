/*
 * Maps horizontal drags on the progress wheel to rotation of the crop screen's image, applying
 * each scroll delta at once as a relative turn.
 */
package org.ixvenex;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Dragging the wheel turns the image, one degree per 10 pixels.
 */
public class WheelScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    private final PhotoCropActivity activity;

    public WheelScrollListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta) {
        // Relative rotation: a 25 pixel drag adds 2.5 degrees, and the sign of delta sets the
        // direction.
        PhotoCropActivity.getCropImageView(activity).postRotate(delta / 10f);
    }
}
