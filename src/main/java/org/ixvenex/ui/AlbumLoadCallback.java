/*
 * Receives AlbumLoader events: start on the caller's thread, then stop and the albums on the main
 * thread.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.ArrayList;

public interface AlbumLoadCallback {
    void onAlbumsLoaded(ArrayList<PhoneAlbumItem> phoneAlbumItems);

    void onLoadStart();

    void onLoadStop();
}
