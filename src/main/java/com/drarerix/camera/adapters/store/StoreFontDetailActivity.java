/*
 * Shows the detail page of one store font: onCreate reads the item id and launch source from the
 * intent, requests that item's JSON, and sets up the preview list, the click handlers and a
 * broadcast receiver. When the JSON arrives, onDataLoaded parses it into item, fills the adapter
 * and updates the bottom download bar. The RequestView callbacks switch the state view between
 * loading, error and content. startDownload reads item without a null check, so it needs
 * onDataLoaded to have run first. The static accessors at the end expose private fields and
 * methods to code outside the class; the receiver, the download callback and the download listener
 * are each built with this activity.
 */
package com.drarerix.camera.adapters.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.Share;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import it.camera.app.SweetApp;

import java.util.HashMap;

import org.ixvenex.ui.AdManager;
import org.ixvenex.ui.ApiRequester;
import org.ixvenex.ui.BaseActivity;
import android.support.v4.content.LocalBroadcastManager;
import org.ixvenex.ui.DownloadController;
import org.ixvenex.ui.DownloadState;
import org.ixvenex.ui.FontDetailReceiver;
import org.ixvenex.ui.FontDownloadCallback;
import org.ixvenex.ui.FontDownloadListener;
import org.ixvenex.ui.DownloadTask;
import org.ixvenex.ui.FileDownloader;
import org.ixvenex.ui.JsonUtils;
import org.ixvenex.DownloadPaths;
import org.ixvenex.ui.RequestView;
import org.ixvenex.ui.ViewState;
import org.ixvenex.ui.Analytics;

public class StoreFontDetailActivity extends BaseActivity implements View.OnClickListener, RequestView {

    /**
     * Static, so one map is shared by every instance of this activity and outlives each screen.
     * Other code reaches it through getDownloadFlags.
     */
    private static HashMap<String, Boolean> downloadFlags = new HashMap<>();
    @BindView(R.id.ix)
    RecyclerView mRecyclerView;
    @BindView(R.id.gk)
    ImageView mIvBack;
    @BindView(R.id.ip)
    TextView mTvToolbarName;
    @BindView(R.id.it)
    ImageView mIvShare;
    @BindView(R.id.iu)
    public DownLoadBottomProgressView mDownLoadBottomProgress;

    @BindView(R.id.iq)
    StateView mStateView;

    /**
     * Comes from the "id" extra and is -1 when that extra is missing; onCreate uses it to build
     * the request URL.
     */
    private int itemId;
    /**
     * Comes from the "StartFrom" extra, with -1 when it is absent, and is read back only through
     * getStartFrom.
     */
    private int startFrom;
    /**
     * Assigned in initListeners and handles clicks on the bottom download bar.
     */
    private DownloadController progressListener;
    /**
     * Created in onCreate, before any download can start, and shared with outside code through
     * getDownloader.
     */
    private FileDownloader downloader;
    private StoreFontDetailAdapter adapter;

    /**
     * Stays null until onDataLoaded parses the response; updateBottomProgress checks for null, but
     * startDownload does not.
     */
    private StoreItemBean item;
    ApiRequester requester = new ApiRequester();
    /**
     * Built while the field is initialised, holding this activity, and registered in
     * registerUpdateReceiver.
     */
    private BroadcastReceiver updateReceiver = new FontDetailReceiver(StoreFontDetailActivity.this);

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter reports zero rows until onDataLoaded hands it the item.
        adapter = new StoreFontDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Sets the bar to FINISH when the item is already downloaded, otherwise to NOT_START with the
     * download label and icon. Does nothing before the item has loaded.
     */
    private void updateBottomProgress() {
        if (item != null) {
            if (item.isDownLoaded()) {
                mDownLoadBottomProgress.setStatus(DownloadState.FINISH);
            } else {
                mDownLoadBottomProgress.setStatus(DownloadState.NOT_START);
                if (item.getLevel() == 0 || SweetApp.isVip) {
                    mDownLoadBottomProgress.setButtonText(getString(R.string.j1));
                    mDownLoadBottomProgress.setDownLoadIconRes(R.drawable.tl);
                } else {

                    mDownLoadBottomProgress.setButtonText(getString(R.string.j1));
                    mDownLoadBottomProgress.setDownLoadIconRes(R.drawable.tl);
                }
            }
        }
    }

    private void initListeners() {
        mIvBack.setOnClickListener(this);
        mIvShare.setOnClickListener(this);

        // download listeners...
        progressListener = new FontDownloadCallback(this);
        // Clicks on the progress bar go to the FontDownloadCallback built with this activity, not
        // to onClick.
        mDownLoadBottomProgress.setOnClickProgressBarListener(progressListener);
    }

    private void registerUpdateReceiver() {
        // One receiver handles both actions. It is registered through LocalBroadcastManager, so
        // onDestroy must unregister through the same helper.
        IntentFilter intentFilter = new IntentFilter("action_update_view");
        intentFilter.addAction("ACTION_FONT");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
    }

    // get item detail json...
    @Override
    public void onDataLoaded(String json) {
        // The item is stored first, so that adapter.setItem and updateBottomProgress both see the
        // new bean.
        item = JsonUtils.fromJson(json, StoreItemBean.class);

        mTvToolbarName.setText(getString(R.string.ek));

        adapter.setItem(item);
        updateBottomProgress();
    }

    private void startDownload(int itemId) {
        // A request for any other id is ignored. For an item of type T with id 12, the local path
        // becomes "T/12.zip".
        if (item.getId() == itemId) {
            String path = item.getType() + "/" + item.getId() + ".zip";
            DownloadTask task = new DownloadTask(path, item.getZipUrl(), item.getFileMd5(), item.getFileLength(), 0L, 0);
            downloadTask(task, false, false);
        }
    }

    private void downloadTask(DownloadTask task, boolean isUprade, boolean showInfo){
        // Shows an ad before every download, including downloads started through
        // startDownloadTask.
        AdManager.getInstance().showNativeAdSimple("start_page", null, R.layout.f9, null, false);

        // The task name is passed both as the first argument and to DownloadPaths.getTargetPath,
        // which gives the file's target location.
        downloader.download(task.getName(), 2, DownloadPaths.getTargetPath(task.getName()), task, isUprade, showInfo,
                new FontDownloadListener(this, task));
    }

    @Override
    public void onClick(View v) {
        // The back view closes the screen, the share view opens sharing, and clicks on any other
        // view do nothing.
        switch (v.getId()) {
            case R.id.gk:
                finish();
                break;
            case R.id.it:
                Share share = new Share();
                share.shareMorePlatform(StoreFontDetailActivity.this);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ar);
        ButterKnife.bind(this);
        itemId = getIntent().getIntExtra("id", -1);
        startFrom = getIntent().getIntExtra("StartFrom", -1);

        downloader = FileDownloader.newInstance();
        // Attaching first lets the requester report loading, error, content and data back to this
        // activity.
        requester.attach(this);
        requester.request("https://api.store-server.example/api/font/" + itemId);

        initRecyclerView();
        initListeners();
        registerUpdateReceiver();

        // Logs one analytics event each time the screen is created.
        Analytics.getInstance().logEvent("store_font_detail", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request and unregisters the receiver through the same
        // LocalBroadcastManager that registered it.
        requester.cancel();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }


    @Override
    public void showLoading() {
        // The download bar is hidden while loading and shown again in showContent; showError
        // leaves it as it is.
        mStateView.setState(ViewState.LOADING);
        mDownLoadBottomProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
        mDownLoadBottomProgress.setVisibility(View.VISIBLE);
    }

    public static int getStartFrom(StoreFontDetailActivity activity) {
        return activity.startFrom;
    }

    /**
     * Fills in the two extras that onCreate reads back, "id" and "StartFrom".
     */
    public static void start(Context context, int id, int startFrom) {
        Intent intent = new Intent(context, StoreFontDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    public static StoreItemBean getItem(StoreFontDetailActivity activity) {
        return activity.item;
    }

    public static FileDownloader getDownloader(StoreFontDetailActivity activity) {
        return activity.downloader;
    }

    public static void updateBottomProgress(StoreFontDetailActivity activity) {
        activity.updateBottomProgress();
    }

    public static int getItemId(StoreFontDetailActivity activity){
        return activity.itemId;
    }


    public static HashMap getDownloadFlags(){
        return downloadFlags;
    }

    /**
     * Calls the private startDownload, so an id that differs from the loaded item's id starts
     * nothing.
     */
    public static void startDownload(StoreFontDetailActivity activity, int itemId){
        activity.startDownload(itemId);
    }

    public static void startDownloadTask(StoreFontDetailActivity activity, DownloadTask task, boolean isUpdate, boolean showInfo){
        activity.downloadTask(task, isUpdate, showInfo);
    }
}
