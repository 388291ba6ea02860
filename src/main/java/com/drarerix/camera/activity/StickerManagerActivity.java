/*
 * Shows stored stickers in a vertical list and lets the user switch the list between a delete mode
 * and a move-to-top mode. onCreate binds views, wires the mode toggle and back button, installs
 * the adapter, then starts loading stickers through a listener built with this activity. The
 * static getAdapter exposes the adapter to any code that holds the activity.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.StickerAdapter;
import org.ixvenex.StickerLoadListener;
import org.ixvenex.StickerLoader;
import org.ixvenex.ui.StickerMode;

public class StickerManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.io)
    RecyclerView rvStickerManager;
    @BindView(R.id.lj)
    RelativeLayout rlStickerMange;
    @BindView(R.id.lk)
    TextView tvStickerManage;
    @BindView(R.id.li)
    TextView tvToolbarName;
    @BindView(R.id.gk)
    ImageView ivBack;
    private StickerAdapter adapter;

    private void setupRecyclerView() {
        adapter = new StickerAdapter(getApplication());
        rvStickerManager.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvStickerManager.setAdapter(adapter);
    }

    public static StickerAdapter getAdapter(StickerManagerActivity activity) {
        return activity.adapter;
    }

    /**
     * Launched with startActivityForResult, so the caller's onActivityResult runs with requestCode
     * when this screen closes.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, StickerManagerActivity.class), requestCode);
    }

    private void loadStickers() {
        StickerLoader.load(new StickerLoadListener(this));
    }

    /**
     * Flips the adapter between DELETE and MOVETOP. The label is picked from the mode before the
     * switch: leaving DELETE sets string io, and any other mode sets ip. Does nothing until
     * setupRecyclerView has created the adapter.
     */
    private void toggleMode() {
        if (adapter != null) {
            StickerMode mode = adapter.getMode();
            String text = mode == StickerMode.DELETE ? getString(R.string.io) : getString(R.string.ip);
            tvStickerManage.setText(text);
            mode = mode == StickerMode.DELETE ? StickerMode.MOVETOP : StickerMode.DELETE;
            adapter.setMode(mode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lj:
                toggleMode();
                break;
            case R.id.gk:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.an);
        ButterKnife.bind(this);
        tvToolbarName.setText(getResources().getText(R.string.bc));
        rlStickerMange.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // setupRecyclerView runs before loadStickers, so the adapter already exists when loading
        // begins.
        setupRecyclerView();
        loadStickers();
    }
}
