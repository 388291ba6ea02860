/*
 * Runs the poster save off the main thread. It captures the poster's capture view as a bitmap and
 * stores that bitmap on the activity. It then writes the file and stores the name, or null, before
 * returning to the main thread for the result.
 */
package org.ixvenex;

import android.graphics.Bitmap;

import com.drarerix.camera.activity.SimplePosterActivity;

import it.camera.app.SweetApp;

import org.ixvenex.ui.ImageSaver;

/**
 * Poster save, on a worker thread: captures the poster layout, writes it and hands the saved
 * name to SaveListener on the main thread.
 */
public class SaveBitmapRunnable implements Runnable {

    final SimplePosterActivity activity;

    public SaveBitmapRunnable(SimplePosterActivity activity) {
        this.activity = activity;
    }

    /**
     * Writes bitmap as AppConstants.SAVE_PATH/<millis>.jpg and adds it to the gallery; returns the
     * name, or null when writing failed.
     */
    public static String save(Bitmap bitmap) {
        // The name comes from the clock in milliseconds, so two saves in the same millisecond get
        // the same name.
        String name = String.valueOf(System.currentTimeMillis());
        try {
            ImageSaver.saveImage(SweetApp.getContext(), name, bitmap, 0);
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void run() {
        // setBitmap returns the bitmap it stores, so the capture is kept on the activity and saved
        // in one expression.
        Bitmap bitmap = SimplePosterActivity.setBitmap(activity,
                SimplePosterActivity.captureBitmap(activity, SimplePosterActivity.getCaptureView(activity)));
        // setSavedPath gives back the name it stores, which may be null.
        final String name = SimplePosterActivity.setSavedPath(activity, save(bitmap));
        // The result goes back to the main thread because SaveListener changes views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new SaveListener(activity).onSaved(name);
            }
        });
    }
}
