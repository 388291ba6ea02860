/*
 * Creates a PhoneAlbumsFragment and sets its album list and title fields directly rather than
 * through arguments. The list reference is passed as is, so later changes the caller makes to it
 * are seen by the fragment.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

import java.util.ArrayList;

public class PhoneAlbumsFragmentBuilder {

    private final ArrayList<PhoneAlbumItem> albumItems;
    private final String title;

    public PhoneAlbumsFragmentBuilder(ArrayList<PhoneAlbumItem> albumItems, String title) {
        this.albumItems = albumItems;
        this.title = title;
    }

    public PhoneAlbumsFragment build() {
        PhoneAlbumsFragment fragment = new PhoneAlbumsFragment();
        fragment.albumItems = albumItems;
        fragment.title = title;
        return fragment;
    }
}
