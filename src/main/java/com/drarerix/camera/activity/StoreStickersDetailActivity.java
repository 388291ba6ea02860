/*
 * Shows one sticker pack from the store and lets the user download it. onCreate registers a local
 * broadcast receiver, attaches this activity to a RequestManager and requests the pack whose id
 * came in the intent. The RequestView callbacks switch the StateView between loading, content and
 * error. onRequestSuccess parses the JSON into storeItem, gives it to the adapter and refreshes
 * the download button. downloadIfMatch builds a DownloadTask only when the given id equals the
 * loaded item's id, and downloadSticker hands that task to the shared FileDownloader. The static
 * methods that take an activity expose its private fields and methods to code outside this class.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import it.camera.app.SweetApp;

import java.util.HashMap;

import org.ixvenex.ui.AdManager;
import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.DownloadController;
import org.ixvenex.ui.DownloadTask;
import org.ixvenex.ui.DownloadState;
import org.ixvenex.DownloadPaths;
import org.ixvenex.ui.Analytics;
import org.ixvenex.ui.JsonUtils;
import android.support.v4.content.LocalBroadcastManager;
import org.ixvenex.RequestManager;
import org.ixvenex.RequestView;
import org.ixvenex.StickerDetailAdapter;
import org.ixvenex.ui.FileDownloader;
import org.ixvenex.ui.StoreStickersDownloadCallback;
import org.ixvenex.ui.StoreStickersDownloadListener;
import org.ixvenex.ui.StoreStickersReceiver;
import org.ixvenex.ui.StoreStickersShareClick;
import org.ixvenex.ui.StoreStickersSpanSizeLookup;
import org.ixvenex.ui.ViewState;

public class StoreStickersDetailActivity extends BaseActivity implements RequestView {
    @BindView(R.id.ip)
    TextView mToolBarTextView;
    @BindView(R.id.iq)
    StateView mStateView;
    @BindView(R.id.jc)
    RecyclerView mStickersRecyclerView;
    @BindView(R.id.iu)
    public DownLoadBottomProgressView progressBarView;
    @BindView(R.id.it)
    ImageView mIvShare;
    /**
     * Attached in onCreate and detached in onDestroy; between those calls its results arrive
     * through the four RequestView callbacks below.
     */
    RequestManager requestManager = new RequestManager();
    /**
     * Starts as an empty bean, so updateDownloadButton and downloadIfMatch never read null before
     * the request succeeds; onRequestSuccess replaces it with a new object.
     */
    public StoreItemBean storeItem = new StoreItemBean();
    /**
     * Taken from the "stickerId" extra, which defaults to 0 when absent.
     */
    private int stickerId;
    /**
     * Registered for two actions in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver updateReceiver = new StoreStickersReceiver(this);
    /**
     * Static, so every instance shares one map and it outlives each activity; the class itself
     * reaches it only through getDownloadStates.
     */
    private static HashMap<String, Boolean> downloadStates = new HashMap<String, Boolean>();
    private DownloadController progressListener = new StoreStickersDownloadCallback(this);
    private StickerDetailAdapter adapter;
    private FileDownloader downloader;
    /**
     * 12 is only the initial value; onCreate overwrites it from the "StartFrom" extra, which
     * defaults to 13.
     */
    private int startFrom = 12;


    /**
     * Reads storeItem, so it must run after the bean is set, as it does at the end of
     * onRequestSuccess; a downloaded pack shows FINISH, any other shows NOT_START with the
     * download label and icon.
     */
    private void updateDownloadButton() {
        if (storeItem.isDownLoaded()) {
            progressBarView.setStatus(DownloadState.FINISH);
        } else {
            progressBarView.setStatus(DownloadState.NOT_START);
            if (storeItem.getLevel() == 0 || SweetApp.isVip) {
                progressBarView.setButtonText(getString(R.string.j1));
                progressBarView.setDownLoadIconRes(R.drawable.tl);
            } else {
                progressBarView.setButtonText(getString(R.string.j1));
                progressBarView.setDownLoadIconRes(R.drawable.tl);
            }
        }
    }

    /**
     * The extra keys "stickerId" and "StartFrom" must match the keys onCreate reads back.
     */
    public static void start(Context context, int stickerId, int startFrom) {
        Intent intent = new Intent(context, StoreStickersDetailActivity.class);
        intent.putExtra("stickerId", stickerId);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    @OnClick
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ax);
        ButterKnife.bind(this);

        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app with
        // either action reach the receiver.
        IntentFilter intentFilter = new IntentFilter("action_update_view");
        intentFilter.addAction("ACTION_STICKER");

        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
        requestManager.attachView(this);
        stickerId = getIntent().getIntExtra("stickerId", 0);
        startFrom = getIntent().getIntExtra("StartFrom", 13);
        adapter = new StickerDetailAdapter(this);
        // Four-column grid; the span size lookup decides how many of the four columns each adapter
        // item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new StoreStickersSpanSizeLookup(this));
        mStickersRecyclerView.setLayoutManager(gridLayoutManager);
        mStickersRecyclerView.setAdapter(adapter);
        // The id is appended to the detail endpoint; a missing extra therefore requests id 0.
        requestManager.load("https://api.store.example/api/sticker/" + stickerId);
        downloader = FileDownloader.getInstance();
        // Clicks on the bottom bar go to the download callback created when the fields were
        // initialised.
        progressBarView.setOnClickProgressBarListener(progressListener);

        mIvShare.setOnClickListener(new StoreStickersShareClick(this));
        Analytics.getInstance().logEvent("store_sticker_detail", "");

    }


    @Override
    protected void onDestroy() {
        // Unregistered before teardown so no further update broadcast reaches this activity while
        // it is being destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
        requestManager.detachView();
    }

    @Override
    public void onRequestStart() {
        // The download bar is GONE while loading, so it can't be clicked until onRequestFinish
        // shows it again.
        progressBarView.setVisibility(View.GONE);
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void onRequestFinish() {
        progressBarView.setVisibility(View.VISIBLE);
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void onRequestError(String data) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void onRequestSuccess(String data) {
        mStateView.setState(ViewState.CONTENT);
        storeItem = JsonUtils.fromJson(data, StoreItemBean.class);
        adapter.setStoreItem(storeItem);
        mToolBarTextView.setText(getString(R.string.ek));
        updateDownloadButton();
    }

    /**
     * A native ad is requested before the download starts; the target path is derived from the
     * task's path, and the listener gets both this activity and the task.
     */
    private void downloadSticker(DownloadTask item, boolean showProgress, boolean showToast) {
        AdManager.getInstance().showNativeAdSimple("download_page", null, R.layout.f9,
                null, false);
        downloader.download(item.getPath(), 1,
                DownloadPaths.getTargetPath(item.getPath()), item, showProgress,
                showToast, new StoreStickersDownloadListener(this, item));
    }

    /**
     * Any other id is ignored. Example: an item with id 42 and type "sticker" gives the file name
     * "sticker/42.zip", which the task carries with the zip URL, MD5 and length; the download runs
     * with both flags false.
     */
    public void downloadIfMatch(int stickerId) {
        if (storeItem.getId() == stickerId) {
            String fileName = storeItem.getType() + "/" + storeItem.getId() + ".zip";
            DownloadTask item = new DownloadTask(fileName, storeItem.getZipUrl(), storeItem.getFileMd5(),
                    storeItem.getFileLength(), 0, 0);
            downloadSticker(item, false, false);
        }
    }

    /**
     * Returns the shared static map itself, so callers read and change the same instance.
     */
    public static HashMap getDownloadStates() {
        return downloadStates;
    }

    public static int getStartFrom(StoreStickersDetailActivity activity) {
        return activity.startFrom;
    }

    public static int getStickerId(StoreStickersDetailActivity activity) {
        return activity.stickerId;
    }

    public static FileDownloader getDownloader(StoreStickersDetailActivity activity) {
        return activity.downloader;
    }

    /**
     * The forceDownload and silent flags are passed, in order, as showProgress and showToast.
     */
    public static void downloadSticker(StoreStickersDetailActivity activity, DownloadTask fileInfo, boolean forceDownload, boolean silent) {
        activity.downloadSticker(fileInfo, forceDownload, silent);
    }

    public static void refreshButton(StoreStickersDetailActivity activity) {
        activity.updateDownloadButton();
    }
}
