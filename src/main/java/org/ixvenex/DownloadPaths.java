/*
 * Maps a store download key to the folder it unpacks into under the app's private files directory;
 * synchronized, so racing first calls create root once.
 */
package org.ixvenex;

import java.io.File;

import it.camera.app.SweetApp;

/**
 * Where store downloads live: "<type>/<id>.zip" unzips into <filesDir>/store/<type>/<id>, and the
 * zip is kept beside that folder. The root is fixed at first use, like PathConfig.basePath.
 */
public class DownloadPaths {
    private static File root;

    public static synchronized String getTargetPath(String key) {
        if (root == null) {
            root = new File(SweetApp.getContext().getFilesDir(), "store");
        }
        // Only a trailing ".zip" is cut: "sticker/5.zip" gives <root>/sticker/5, and "sticker/5"
        // maps to the same path.
        String name = key.endsWith(".zip") ? key.substring(0, key.length() - 4) : key;
        return new File(root, name).getPath();
    }
}
