/*
 * Runs when the user picks a crop ratio.
 */
package org.ixvenex;

import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

import java.util.List;

/**
 * A picked ratio becomes the only selected one and shapes the crop frame ("Free" or "w:h").
 */
public class RatioSelectListener implements RatioAdapter.OnRatioSelectListener {
    private final PhotoCropActivity activity;

    public RatioSelectListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatioSelected(int position) {
        List items = PhotoCropActivity.getRatioItems();
        // Every other item is cleared, which keeps exactly one item selected.
        for (int i = 0; i < items.size(); i++) {
            ((CropRatioItem) items.get(i)).isSelected = i == position;
        }
        // The list is refreshed before the popup closes so that the shading is correct next time.
        PhotoCropActivity.getAdapter(activity).notifyDataSetChanged();
        String[] parts = ((CropRatioItem) items.get(position)).ratio.split(":");
        // Example: "4:3" gives 4/3 ≈ 1.333, while "Free" has no colon, splits into one part and
        // gives 0f. A two-part label that is not numeric throws NumberFormatException.
        float ratio = parts.length == 2 ? Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]) : 0f;
        PhotoCropActivity.getOverlayView(activity).setTargetAspectRatio(ratio);
        // The popup closes only after the frame has taken the new ratio.
        PhotoCropActivity.getPopupWindow(activity).dismiss();
    }
}
