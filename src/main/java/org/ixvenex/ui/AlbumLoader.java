/*
 * Album loading is split in two: load fires onLoadStart on the caller's thread and starts a fresh
 * thread that runs queryAlbums, which then posts the result to the main looper. The callback field
 * is the only shared state, and release clears it to cut off delivery.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.drarerix.camera.beans.PhoneAlbumItem;

import it.camera.app.SweetApp;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the MediaStore images on a worker thread, newest first, grouped by bucket name, and hands
 * the albums to the callback on the main thread. Hidden and empty or missing files are skipped.
 */
public class AlbumLoader {

    /**
     * Bound to the main looper, so the posted results always reach the callback on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because load, the worker's posted runnable and release may touch it from different
     * threads.
     */
    private volatile AlbumLoadCallback callback;

    public AlbumLoader setCallback(AlbumLoadCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Each call starts its own thread, so overlapping loads each deliver a result of their own.
     */
    public void load() {
        if (callback != null) {
            callback.onLoadStart();
        }
        // The application context is taken before the thread starts, so the worker never needs an
        // activity.
        final Context context = SweetApp.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PhoneAlbumItem> albums = queryAlbums(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Copied to a local, so a release between the check and the calls cannot
                        // null it out.
                        AlbumLoadCallback target = callback;
                        if (target != null) {
                            // Stop arrives before the albums, so listeners see loading end first.
                            target.onLoadStop();
                            target.onAlbumsLoaded(albums);
                        }
                    }
                });
            }
        }, "album-loader").start();
    }

    /**
     * Drops the callback, so a load still running delivers nothing.
     */
    public void release() {
        callback = null;
    }

    /**
     * Runs on the calling thread and blocks on the content resolver; load calls it from the
     * worker.
     */
    static ArrayList<PhoneAlbumItem> queryAlbums(Context context) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        LinkedHashMap<String, PhoneAlbumItem> albums = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                PrefixExcludeFilter hidden = new PrefixExcludeFilter(".");
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    // Rows with no file path are skipped before any File is built.
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    // length() is 0 both for an empty file and for a missing one, so both are
                    // dropped.
                    if (!hidden.accept(file) || file.length() == 0) {
                        continue;
                    }
                    String bucket = cursor.getString(bucketIndex);
                    // With no bucket name the parent folder's name is used; a path with no parent
                    // gets an empty name.
                    if (bucket == null) {
                        bucket = file.getParentFile() == null ? "" : file.getParentFile().getName();
                    }
                    PhoneAlbumItem album = albums.get(bucket);
                    if (album == null) {
                        // Built with the first path seen for the bucket, which under the sort is
                        // its newest photo.
                        album = new PhoneAlbumItem(bucket, path);
                        albums.put(bucket, album);
                    }
                    // Every path, that first one included, goes into the album's list, so the list
                    // size is the photo count used for sorting.
                    album.getPhotoUriList().add(path);
                }
            } finally {
                // The cursor is closed in finally even if a row throws.
                cursor.close();
            }
        }
        // Returns an empty list when the query gives no cursor.
        return new ArrayList<>(albums.values());
    }
}
