/*
 * Shows the store home page as a three-column staggered grid whose content is driven by
 * StorePresenter through the StoreView callbacks. onViewCreated attaches the presenter, fills the
 * adapter with the fixed menu alone, and asks for the store data. The presenter then calls
 * showLoading, onDataLoaded or onLoadFailed. onDataLoaded parses the JSON into StoreHomeBean and
 * refills the adapter with banners, the same menu, and recommended items. onDestroyView detaches
 * the presenter before unbinding the views.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.adapters.store.MyStaggerGrildLayoutManger;
import com.drarerix.camera.beans.store.StoreHomeBean;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.BaseFragment;
import org.ixvenex.ui.DebugLog;
import org.ixvenex.ui.DebugMarks;
import org.ixvenex.ui.JsonUtils;
import org.ixvenex.ui.ViewState;
import org.ixvenex.ui.MenuItem;
import org.ixvenex.ui.RetryClickListener;
import org.ixvenex.ui.StoreAdapter;
import org.ixvenex.ui.StorePresenter;
import org.ixvenex.ui.StoreView;

public class MallFragment extends BaseFragment implements StoreView {
    @BindView(R.id.iq)
    StateView mStateView;
    @BindView(R.id.o6)
    RecyclerView mRecyclerView;

    private StoreAdapter adapter;
    private View rootView;

    /**
     * Created with the fragment and reused across views; it is attached in onViewCreated and
     * detached in onDestroyView.
     */
    private StorePresenter presenter = new StorePresenter();
    Unbinder unbinder;
    /**
     * Fixed menu entries, refilled with each new view and reused unchanged for every adapter
     * refresh.
     */
    private List<MenuItem> items = new ArrayList<>();


    // Accessor used by the retry listener.
    public static StorePresenter getPresenter(MallFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.co, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind sets mStateView and mRecyclerView to null.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DebugLog.info("");
        presenter.attachView(this);

        adapter = new StoreAdapter(getContext());
        mRecyclerView.setLayoutManager(new MyStaggerGrildLayoutManger(getContext(),
                3,
                StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        DebugLog.flush();
        // Cleared first, so recreating the view keeps exactly five entries instead of adding five
        // more each time.
        items.clear();
        items.add(new MenuItem(R.drawable.tq, R.string.j2));
        items.add(new MenuItem(R.drawable.tb, R.string.iu));
        items.add(new MenuItem(R.drawable.u3, R.string.j9));
        items.add(new MenuItem(R.drawable.tp, R.string.j0));
        items.add(new MenuItem(R.drawable.tf, R.string.iv));

        DebugMarks.markViewCreated();
        // Empty banner and recommended lists let the menu row appear before the network data
        // arrives.
        adapter.setData(new ArrayList<>(), items, new ArrayList<>());

        presenter.load("https://api.store.example/api/store");
    }

    @Override
    public void onLoadFailed(String msg) {
        mStateView.setState(ViewState.ERROR);
        // A tap on the error view triggers RetryClickListener, which reaches the presenter through
        // getPresenter.
        mStateView.setOnClickListener(new RetryClickListener(this));


    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
        mRecyclerView.setVisibility(View.VISIBLE);
        DebugMarks.markReady();
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void onDataLoaded(String msg) {
        mStateView.setState(ViewState.CONTENT);
        DebugMarks.markLoaded();
        // The raw response text is parsed into StoreHomeBean. Its banners and recommended list
        // replace the placeholders, and the menu list is passed in unchanged.
        StoreHomeBean data = JsonUtils.fromJson(msg, StoreHomeBean.class);
        adapter.setData(data.getBanners(),
                items,
                data.getRecommended());

    }
}
