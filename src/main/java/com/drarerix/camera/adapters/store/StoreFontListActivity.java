/*
 * Shows the store's fonts in a three-column grid: onCreate reads the optional "StartFrom" extra,
 * sets up the grid, the item-click callback and the back listener, then requests the font list.
 * onDataLoaded parses the JSON into beans and hands them to the adapter, and the RequestView
 * callbacks switch the state view. startForResult uses startFrom both as the extra and as the
 * request code.
 */
package com.drarerix.camera.adapters.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;

import java.util.List;

import org.ixvenex.ui.ApiRequester;
import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.FontItemClickCallback;
import org.ixvenex.ui.FontItemDecoration;
import org.ixvenex.ui.FontListBackListener;
import org.ixvenex.ui.JsonUtils;
import org.ixvenex.ui.RequestView;
import org.ixvenex.ui.ViewState;
import org.ixvenex.ui.Analytics;

public class StoreFontListActivity extends BaseActivity implements RequestView {

    @BindView(R.id.gk)
    ImageView mIvBack;

    @BindView(R.id.iy)
    RecyclerView mRecyclerView;

    @BindView(R.id.iq)
    StateView mStateView;

    /**
     * Keeps the default of 0 when there is no intent, and is -1 when the extra is missing. It is
     * read through getStartFrom.
     */
    private int startFrom;
    /**
     * Holds the last parsed list, which is also the list passed to the adapter.
     */
    private List<StoreItemBean> items;
    private StoreFontListAdapter adapter;
    private ApiRequester requester = new ApiRequester();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            startFrom = getIntent().getIntExtra("StartFrom", -1);
        }

        adapter = new StoreFontListAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The item spacing of 25 dp is converted to pixels for this display.
        mRecyclerView.addItemDecoration(new FontItemDecoration(this, DisplayUtils.dpToPx(this, 25.0F)));

        // Item clicks go to FontItemClickCallback, which is built with this activity.
        adapter.setItemClickCallback(new FontItemClickCallback(this));
        mIvBack.setOnClickListener(new FontListBackListener(this));

        // Attach comes before request, so the requester can report loading, error, content and
        // data back to this activity.
        requester.attach(this);
        requester.request("https://api.store-server.example/api/fontlist");

        Analytics.getInstance().logEvent("store_font_list", "");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreFontListActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Context context, int startFrom) {
        // With a context that is not an Activity, nothing is started and no error is raised.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, StoreFontListActivity.class);
            intent.putExtra("StartFrom", startFrom);
            ((Activity) context).startActivityForResult(intent, startFrom);
        }
    }

    @Override
    public void onDataLoaded(String json) {
        // Each call replaces the whole list; setItems clears the adapter before adding.
        items = JsonUtils.parseList(json, StoreItemBean.class);

        adapter.setItems(items);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the list request this activity started.
        requester.cancel();
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void showError(String msg) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
    }

    public static int getStartFrom(StoreFontListActivity activity) {
        return activity.startFrom;
    }
}
