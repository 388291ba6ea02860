/*
 * Sorts albums for display in three tiers, with each tier breaking ties left by the one before.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.Comparator;

/**
 * The activity's current album first, then albums with more photos, then by name.
 */
public class AlbumComparator implements Comparator<PhoneAlbumItem> {

    final PhotoSelectActivity activity;

    public AlbumComparator(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(PhoneAlbumItem a, PhoneAlbumItem b) {
        // Read on every comparison, so a sort uses the activity's current album as it is at that
        // moment.
        String current = PhotoSelectActivity.getCurrentAlbumName(activity);
        boolean aFirst = current != null && current.equalsIgnoreCase(a.getName());
        boolean bFirst = current != null && current.equalsIgnoreCase(b.getName());
        if (aFirst != bFirst) {
            // Example: if current is "camera" and only a is named "Camera", a sorts first whatever
            // the sizes.
            return aFirst ? -1 : 1;
        }
        // Sizes are non-negative, so subtraction cannot overflow; 12 photos against 5 gives -7 and
        // the larger album comes first.
        int bySize = b.getPhotoUriList().size() - a.getPhotoUriList().size();
        if (bySize != 0) {
            return bySize;
        }
        // String.valueOf turns a null name into "null", so the comparison never throws here.
        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
    }
}
