/*
 * Lists the device's photo albums in a three-column grid. The owner supplies albumItems and title
 * through public fields. onViewCreated creates the adapter and click listener, and every onResume
 * replaces the grid contents with the current albumItems. A tap goes to AlbumClickListener.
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
import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.AlbumClickListener;
import org.ixvenex.ui.PhotoGridAdapter;
import org.ixvenex.ui.ScreenTracker;

public class PhoneAlbumsFragment extends Fragment {
    public String title;
    public ArrayList<PhoneAlbumItem> albumItems;

    @BindView(R.id.oe)
    RecyclerView mRecyclerview;
    private View rootView;
    Unbinder unbinder;
    private PhotoGridAdapter adapter;

    private void initRecyclerView() {//初始化RecyclerView
        // The adapter is created here, so it exists before the first onResume fills it.
        adapter = new PhotoGridAdapter(getContext(), false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setHasFixedSize(true);
        adapter.setOnItemClickListener(new AlbumClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.eq, null);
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
        // With no albumItems, the grid keeps whatever it already shows.
        if (albumItems != null) {
            for (PhoneAlbumItem item : albumItems) {
                item.getUri();
                item.getName();
                item.getPhotoUriList();
            }

            List<Object> list = new ArrayList<>();
            for (PhoneAlbumItem item : albumItems) {
                list.add(item);
            }
            // Clearing before addAll replaces the previous contents, so repeated resumes never
            // duplicate albums.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();//提示数据改变
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecyclerView();

    }
}
