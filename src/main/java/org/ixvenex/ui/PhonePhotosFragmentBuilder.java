/*
 * Creates a PhonePhotosFragment and assigns its title and album fields from the constructor
 * values. Each build call returns a new fragment that shares the same album object.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhonePhotosFragment;

public class PhonePhotosFragmentBuilder {

    private final String title;
    private final PhoneAlbumItem album;

    public PhonePhotosFragmentBuilder(String title, PhoneAlbumItem album) {
        this.title = title;
        this.album = album;
    }

    public PhonePhotosFragment build() {
        PhonePhotosFragment fragment = new PhonePhotosFragment();
        fragment.title = title;
        fragment.album = album;
        return fragment;
    }
}
