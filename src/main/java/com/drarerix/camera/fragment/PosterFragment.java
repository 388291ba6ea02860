/*
 * Poster tab. onCreateView centres a MyComplexLayout in a RelativeLayout and calls reload(true) to
 * lay out the photos and set the background. reload can be called again later; with false it only
 * refreshes the background from the current posterId, which setPosterId changes without redrawing.
 * The photo list comes from the fragment arguments under "photos", and picked photos from
 * onActivityResult go straight to the layout.
 */
package com.drarerix.camera.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.MyComplexLayout;

import java.io.File;
import java.util.ArrayList;

import org.ixvenex.DownloadPaths;

/**
 * Poster tab: the photos in a MyComplexLayout with a hint title and a count line, over the
 * downloaded poster's picture when a poster id is set.
 */
public class PosterFragment extends Fragment {

    public MyComplexLayout mComplexLayout;
    private int posterId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getContext());
        mComplexLayout = new MyComplexLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(mComplexLayout, params);
        reload(true);
        return root;
    }

    public void setPosterId(int posterId) {
        this.posterId = posterId;
    }

    public int getPosterId() {
        return posterId;
    }

    /**
     * Applies the poster's picture; with rebuild, also lays the photos out again (selection,
     * title and bottom line included).
     */
    public void reload(boolean rebuild) {
        // Before onCreateView there is no layout, so the call does nothing; building the view
        // calls it again.
        if (mComplexLayout == null) {
            return;
        }
        if (rebuild) {
            // Needs arguments holding a "photos" list. Its size fills the count line, so 4 photos
            // give photos_count formatted with 4.
            ArrayList<String> photos = getArguments().getStringArrayList("photos");
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(R.string.photos_replace_hint);
            TextView bottom = new TextView(getContext());
            bottom.setGravity(Gravity.CENTER);
            bottom.setTextColor(Color.GRAY);
            bottom.setText(getString(R.string.photos_count, photos.size()));
            mComplexLayout.setPhotos(photos, title, bottom);
        }
        // For posterId 7 the path is getTargetPath("poster/7.zip") followed by /7/normal.jpg.
        String picture = DownloadPaths.getTargetPath("poster/" + posterId + ".zip") + File.separator + posterId
                + File.separator + "normal.jpg";
        // Id 0 or a missing file passes null instead of a decoded bitmap.
        mComplexLayout.setPosterBackground(posterId != 0 && new File(picture).exists()
                ? MyComplexLayout.decode(picture, 1024) : null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while there is no layout are dropped.
        if (mComplexLayout != null) {
            mComplexLayout.onPhotoPicked(requestCode, resultCode, data);
        }
    }
}
