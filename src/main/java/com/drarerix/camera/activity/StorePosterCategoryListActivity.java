/*
 * Lists store poster categories in a two-column grid, with the data loaded as JSON by a presenter.
 * The activity serves as the presenter's view: showLoading, showContent and showError switch a
 * state view, and onDataLoaded parses the JSON into items and passes them to the adapter. The
 * presenter is attached in onCreate before loading starts and detached in onDestroy.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.ixvenex.PosterItemClickListener;
import org.ixvenex.ui.StoreItemAdapter;
import org.ixvenex.ui.RequestView;
import org.ixvenex.StorePosterPresenter;
import org.ixvenex.ui.ViewState;

public class StorePosterCategoryListActivity extends BaseActivity implements RequestView{
    @BindView(R.id.iq)
    StateView mStateView;
    @BindView(R.id.iz)
    TextView mPosterTextView;
    @BindView(R.id.j0)
    RecyclerView mPosterRecyclerView;
    private StoreItemAdapter posterAdapter;
    private StorePosterPresenter presenter = new StorePosterPresenter();

    /**
     * Starts empty so the adapter has a list before data arrives; each load replaces it rather
     * than appending.
     */
    private List<StoreItemBean> posters = new ArrayList<>();
    public static void start(Context context) {
        context.startActivity(new Intent(context, StorePosterCategoryListActivity.class));
    }
    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void onDataLoaded(String json) {
        mStateView.setState(ViewState.CONTENT);
        posters = JsonUtils.parseList(json, StoreItemBean.class);
        posterAdapter.setItems(posters);
    }
    @OnClick
    public void onClickBack() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at);
        ButterKnife.bind(this);
        // Attached before loadPosters is called and detached in onDestroy, which bounds how long
        // the presenter holds this activity.
        presenter.attach(this);

        mPosterTextView.setVisibility(View.VISIBLE);
        mPosterTextView.setText(R.string.j5);

        posterAdapter = new StoreItemAdapter(this);
        mPosterRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mPosterRecyclerView.setAdapter(posterAdapter);
        posterAdapter.setOnItemClickListener(new PosterItemClickListener(this));
        posterAdapter.setItems(posters);
        presenter.loadPosters("https://api.poster.example/api/posterlist");
        Analytics.getInstance().onEvent("store_poster_list","");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showError(String errorMessage) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
    }
}
