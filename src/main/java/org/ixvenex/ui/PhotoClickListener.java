/*
 * Row tap handler for the photo grid: fetches the callback from the PhonePhotosFragment and passes
 * it the tapped photo's path.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.beans.PhonePhotoItem;
import com.drarerix.camera.fragment.PhonePhotosFragment;

/**
 * Hands the tapped photo to the picker's callback.
 */
public class PhotoClickListener implements OnRecyclerItemClickListener {

    final PhonePhotosFragment fragment;

    public PhotoClickListener(PhonePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object item, int position) {
        // If no callback is set, the tap is ignored.
        PhotoSelectCallback callback = PhonePhotosFragment.getCallback(fragment);
        if (callback != null) {
            // The item is cast to PhonePhotoItem, so this listener only fits adapters that hold
            // photos.
            callback.onPhotoSelected(((PhonePhotoItem) item).mPhotouri);
        }
    }
}
