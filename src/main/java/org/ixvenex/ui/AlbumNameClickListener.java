/*
 * Handles taps on the album title as a toggle. From any album it switches to the album list; from
 * the list it reopens the album whose name matches the activity's current album.
 */
package org.ixvenex.ui;

import android.os.Bundle;
import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

import java.util.ArrayList;

/**
 * Toggles between the album list and the current album.
 */
public class AlbumNameClickListener implements View.OnClickListener {

    final PhotoSelectActivity activity;

    public AlbumNameClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<PhoneAlbumItem> albums = PhotoSelectActivity.getAlbumItems(activity);
        // The albums are not loaded yet, so the tap is ignored.
        if (albums == null) {
            return;
        }
        String from = PhotoSelectActivity.getFromSource(activity);
        // Anything other than the album list counts as album view; the list opens with tag
        // "album_type", no arguments, and the icon turning 0 to 180.
        if (!(PhotoSelectActivity.getShowingFragment(activity) instanceof PhoneAlbumsFragment)) {
            activity.switchFragment("album_type", from, null);
            activity.rotateChangeIcon(0, 180);
            return;
        }
        String name = PhotoSelectActivity.getCurrentAlbumName(activity);
        for (PhoneAlbumItem album : albums) {
            // Case-insensitive, as in AlbumComparator; the first match wins.
            if (album.getName().equalsIgnoreCase(name)) {
                Bundle args = new Bundle();
                args.putParcelable("phoneAlbum", album);
                // Same tag and "phoneAlbum" argument as AlbumClickListener, with the from-source
                // as the second argument.
                activity.switchFragment(album.getName().toUpperCase(), from, args);
                activity.rotateChangeIcon(180, 0);
                return;
            }
        }
    }
}
