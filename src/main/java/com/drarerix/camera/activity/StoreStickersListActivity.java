/*
 * Lists the sticker packs in the store as a grid. onCreate reads the entry value from the intent,
 * binds the views, attaches itself to a RequestManager, sets up a three-column grid and requests
 * the list. onRequestSuccess parses the JSON into a list of StoreItemBean and hands it to the
 * adapter, while the other callbacks switch the StateView. Item clicks go to a listener built with
 * this activity.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.Analytics;
import org.ixvenex.ui.JsonUtils;
import org.ixvenex.RequestManager;
import org.ixvenex.RequestView;
import org.ixvenex.StickerListAdapter;
import org.ixvenex.ui.StoreStickersListItemClick;
import org.ixvenex.ui.ViewState;

public class StoreStickersListActivity extends BaseActivity implements RequestView {

    @BindView(R.id.iq)
    StateView mStateView;
    @BindView(R.id.jb)
    RecyclerView mStickersRecyclerView;

    RequestManager requestManager = new RequestManager();
    private List<StoreItemBean> storeItems = new ArrayList<>();
    private StickerListAdapter adapter;
    /**
     * 13 is the default both here and when the intent has no "StartFrom" extra.
     */
    private int startFrom = 13;

    /**
     * Only an Activity can receive a result, so for any other Context nothing is launched. The
     * request code 9527 is the one CameraActivity.onActivityResult checks.
     */
    public static void startForResult(Context context, int startFrom) {
        Intent intent;
        if (context instanceof Activity) {
            intent = new Intent(context, StoreStickersListActivity.class);
            intent.putExtra("StartFrom", startFrom);
            ((Activity) context).startActivityForResult(intent, 9527);
        }
    }

    public static int getStartFrom(StoreStickersListActivity activity) {
        return activity.startFrom;
    }

    public static void start(Context context, int startFrom) {
        Intent intent = new Intent(context, StoreStickersListActivity.class);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    @Override
    public void onRequestStart() {
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void onRequestFinish() {
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void onRequestError(String data) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void onRequestSuccess(String data) {
        mStateView.setState(ViewState.CONTENT);
        // The parsed list replaces the old one, and the adapter is given the new list.
        storeItems = JsonUtils.parseList(data, StoreItemBean.class);
        adapter.setItems(storeItems);
    }

    @OnClick
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aw);
        // Without an intent, startFrom keeps its default of 13.
        if (getIntent() != null) {
            startFrom = getIntent().getIntExtra("StartFrom", 13);
        }
        // Binding must follow setContentView and come before any use of the bound fields below.
        ButterKnife.bind(this);
        requestManager.attachView(this);
        adapter = new StickerListAdapter(this);
        mStickersRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mStickersRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new StoreStickersListItemClick(this));
        requestManager.load("https://api.store.example/api/stickerlist");
        Analytics.getInstance().logEvent("store_sticker_list", "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, so RequestView callbacks stop reaching this activity.
        requestManager.detachView();

    }
}
