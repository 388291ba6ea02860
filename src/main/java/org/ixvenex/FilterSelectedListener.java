/*
 * Reacts to a filter chosen in the strip by switching the editor between the plain photo and the
 * live filtered preview.
 */
package org.ixvenex;

import android.view.View;

import org.ixvenex.ui.FilterFactory;
import org.ixvenex.ui.FilterItem;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class FilterSelectedListener implements OnFilterSelectedListener {
    private final StickerFragment fragment;

    public FilterSelectedListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    /** "None" hides the confirm bar and shows the photo; a filter shows its preview instead. */
    @Override
    public void onBackgroundSelected(FilterItem item) {
        // An exact, case-sensitive match on the display name decides the "None" case.
        boolean none = "None".equals(item.name);
        fragment.mAbv.setVisibility(none ? View.GONE : View.VISIBLE);
        fragment.overlayView.setVisibility(none ? View.VISIBLE : View.GONE);
        // A filter is built and set for every item, "None" included.
        fragment.mMagicImageView.setFilter(FilterFactory.createFilter(item.type));
    }
}
