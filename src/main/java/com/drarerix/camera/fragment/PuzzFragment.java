/*
 * Collage tab. newInstance stores the photo list in the arguments, onCreateView builds a
 * MyComplexLayout from it, and later calls work on that layout. saveImage clears the selection,
 * draws the layout into a bitmap on the calling thread, saves it on a new thread and posts the
 * result back through the main looper.
 */
package com.drarerix.camera.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarerix.camera.widgets.MyComplexLayout;

import java.util.ArrayList;

import org.ixvenex.SaveBitmapRunnable;
import org.ixvenex.SaveListener;

/**
 * Collage tab: the photos in a MyComplexLayout grid without title or bottom line.
 */
public class PuzzFragment extends Fragment {

    private MyComplexLayout puzzLayout;

    public static PuzzFragment newInstance(ArrayList<String> photos) {
        PuzzFragment fragment = new PuzzFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("photos", photos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        puzzLayout = new MyComplexLayout(getContext());
        puzzLayout.setPhotos(getArguments().getStringArrayList("photos"), null, null);
        root.addView(puzzLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * The number of photos in the collage.
     */
    public int getSelectedCount() {
        // Counts the layout's photo items, not a selection; returns 0 before the view exists.
        return puzzLayout == null ? 0 : puzzLayout.photoItems.size();
    }

    public void clearSelection() {
        if (puzzLayout != null) {
            puzzLayout.clearSelection();
        }
    }

    /**
     * Draws the collage (without the selection frame) here, writes it on a worker thread and
     * reports the saved name, or null on failure, to the listener on the main thread.
     */
    public void saveImage(final SaveListener listener) {
        // Must run before draw; if the order were swapped, the frame would end up in the bitmap.
        clearSelection();
        // createBitmap throws for a width or height of 0, so a layout that has not been laid out
        // yet gives a 1x1 bitmap instead.
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, puzzLayout.getWidth()),
                Math.max(1, puzzLayout.getHeight()), Bitmap.Config.ARGB_8888);
        // Drawing stays on the caller's thread because views are drawn on the UI thread; only the
        // file write moves to the worker.
        puzzLayout.draw(new Canvas(bitmap));
        // Bound to the main looper up front, so the post from the worker lands there even though
        // the worker thread has no looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String name = SaveBitmapRunnable.save(bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSaved(name);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (puzzLayout != null) {
            puzzLayout.onPhotoPicked(requestCode, resultCode, data);
        }
    }
}
