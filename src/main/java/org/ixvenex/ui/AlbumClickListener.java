/*
 * Handles taps in the album grid by packing the tapped album into arguments and asking the host
 * PhotoSelectActivity to switch to that album's fragment.
 */
package org.ixvenex.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

/**
 * Opens the tapped album's photos.
 */
public class AlbumClickListener implements OnRecyclerItemClickListener {

    final PhoneAlbumsFragment fragment;

    public AlbumClickListener(PhoneAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object item, int position) {
        PhotoSelectActivity activity = (PhotoSelectActivity) fragment.getActivity();
        // The fragment has no activity once detached, so a late tap does nothing.
        if (activity == null) {
            return;
        }
        PhoneAlbumItem album = (PhoneAlbumItem) item;
        Bundle args = new Bundle();
        // AlbumNameClickListener uses the same "phoneAlbum" key, so both routes open the album the
        // same way.
        args.putParcelable("phoneAlbum", album);
        // The upper-cased album name serves as the fragment tag, and the fragment's title goes as
        // the second argument.
        activity.switchFragment(album.getName().toUpperCase(), fragment.title, args);
        // Turns the icon from 180 back to 0, the reverse of the 0 to 180 turn made when the list
        // opens.
        activity.rotateChangeIcon(180, 0);
    }
}
