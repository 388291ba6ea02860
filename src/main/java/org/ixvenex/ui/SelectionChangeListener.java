/*
 * Listener that passes each change of the picked paths to PhonePhotosFragment.markSelectedPhotos.
 */
package org.ixvenex.ui;

import com.drarerix.camera.fragment.PhonePhotosFragment;

import java.util.ArrayList;

/**
 * Re-marks the photo grid whenever the picked list changes.
 */
public class SelectionChangeListener implements SelectionListener {

    final PhonePhotosFragment fragment;

    public SelectionChangeListener(PhonePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(ArrayList<String> selectedPaths) {
        // Changes that arrive while the fragment is not added to an activity are dropped, not
        // queued, so the grid is marked again only on the next change after it is added.
        if (fragment.isAdded()) {
            fragment.markSelectedPhotos(selectedPaths);
        }
    }
}
