/*
 * Shows the photos of one album in a three-column grid and marks the ones already selected. album
 * must be set before the fragment resumes. Each onResume takes the album's photo URIs, and when
 * the host is PhotoSelectActivity it also shows the album name and installs a selection listener.
 * markSelectedPhotos then rebuilds the grid from the URIs and the host's selected paths. Static
 * accessors give the listener classes the host activity and the callback.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.beans.PhonePhotoItem;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.app.FragmentActivity;
import org.ixvenex.ui.PhotoClickListener;
import org.ixvenex.ui.PhotoGridAdapter;
import org.ixvenex.ui.PhotoSelectCallback;
import org.ixvenex.ui.ScreenTracker;
import org.ixvenex.ui.SelectionChangeListener;

public class PhonePhotosFragment extends Fragment {

    public String title;
    @BindView(R.id.oe)
    RecyclerView mRecyclerview;

    private View rootView;
    Unbinder unbinder;
    private PhotoGridAdapter adapter;

    /**
     * Must be non-null by the time onResume runs, which reads its URI list and name.
     */
    public PhoneAlbumItem album;
    private List<String> photoUris;

    private PhotoSelectCallback callback;

    /**
     * Assigned only when the host is PhotoSelectActivity; any other host leaves it unchanged.
     */
    private PhotoSelectActivity activity;

    // Accessors used by the listener classes bound to this fragment.
    public static PhotoSelectActivity getSelectActivity(PhonePhotosFragment fragment) {
        return fragment.activity;
    }

    public static PhotoSelectCallback getCallback(PhonePhotosFragment fragment) {
        return fragment.callback;
    }

    private void initRecyclerView() {//初始化RecyclerView
        adapter = new PhotoGridAdapter(getContext(), true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setHasFixedSize(true);
        adapter.setOnItemClickListener(new PhotoClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.cs, null);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackResume(this);
        // Read again on every resume, so changes to the album's list show the next time the screen
        // appears.
        photoUris = album.getPhotoUriList();

        FragmentActivity context = getActivity();

        if (context instanceof PhotoSelectActivity) {
            activity = (PhotoSelectActivity) context;
            activity.setAlbumName(album.getName());


            // A new SelectionChangeListener replaces the activity's listener on each resume.
            activity.setListener(new SelectionChangeListener(this));
        }

        // Marks the grid from the activity's current selection each time the screen resumes; any
        // other host shows the photos unselected.
        markSelectedPhotos(context instanceof PhotoSelectActivity ? activity.getSelectedPaths() : null);


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecyclerView();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds one new PhonePhotoItem per URI and marks it selected when any selected path equals it
     * exactly. For example, URIs [a, b, c] with selection [c, x] mark only the third item. A null
     * or empty selection marks none. photoUris must already be loaded by onResume.
     */
    public void markSelectedPhotos(List<String> selectedPhotoList) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < photoUris.size(); i++) {
            PhonePhotoItem item = new PhonePhotoItem();
            item.mPhotouri = photoUris.get(i);


            if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                for (int j = 0; j < selectedPhotoList.size(); j++) {
                    String selectPhoto = selectedPhotoList.get(j);
                    // The inner loop stops at the first match, so a path listed twice in the
                    // selection has no further effect.
                    if (selectPhoto.equals(photoUris.get(i))) {
                        item.mIsSelect = true;
                        break;
                    }
                }
            }

            list.add(item);


        }

        // The adapter's contents are replaced in full, so selection marks from earlier calls never
        // remain.
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stored for the listener classes, which read it through getCallback.
     */
    public void setCallback(PhotoSelectCallback callback) {
        this.callback = callback;
    }


}
