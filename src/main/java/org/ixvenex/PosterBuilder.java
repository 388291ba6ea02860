/*
 * Builds a PosterFragment carrying the given photo paths.
 */
package org.ixvenex;

import android.os.Bundle;

import com.drarerix.camera.fragment.PosterFragment;

import java.util.ArrayList;

public class PosterBuilder {

    private final ArrayList<String> photos;

    public PosterBuilder(ArrayList<String> photos) {
        this.photos = photos;
    }

    /**
     * Each call makes a new fragment sharing the same list.
     */
    public PosterFragment build() {
        PosterFragment fragment = new PosterFragment();
        Bundle args = new Bundle();
        // The list is stored in the argument bundle under "photos".
        args.putStringArrayList("photos", photos);
        fragment.setArguments(args);
        return fragment;
    }
}
