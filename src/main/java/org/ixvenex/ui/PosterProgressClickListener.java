/*
 * Behaves exactly like PosterItemClickListener; it only adds a separate type for the click role of
 * the progress bar.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.StorePosterDetailListActivity;

/**
 * Tile action of the poster list (tap, or the bar of a downloaded poster): opens the big view.
 */
public class PosterProgressClickListener extends PosterItemClickListener {

    public PosterProgressClickListener(StorePosterDetailListActivity activity) {
        super(activity);
    }
}
