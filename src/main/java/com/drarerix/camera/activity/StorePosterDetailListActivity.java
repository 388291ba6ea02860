/*
 * Shows a three-column grid of store posters, loaded either for one category or for a count of
 * photos the user picked, and lets the user enter a select mode, check posters and download the
 * checked ones as zip files. onCreate reads the launch intent to set mode, builds the toolbar and
 * adapter, registers a local broadcast receiver and asks PosterPresenter to load; onLoadSuccess
 * then parses the JSON into posters. The posters list is the shared state: select-all, the bottom
 * bar counts, startDownloads and deleteCheckedFiles all walk it and read each item's checked and
 * downloaded flags. The static methods at the end take the activity as an argument and expose its
 * private fields and methods to code outside the class.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import it.camera.app.SweetApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.ixvenex.ui.AdManager;
import org.ixvenex.ui.AdWindowManager;
import org.ixvenex.ui.BaseActivity;
import android.support.v4.content.ContextCompat;
import org.ixvenex.ui.DownloadState;
import org.ixvenex.ui.DownloadStoreAdapter;
import org.ixvenex.ui.DownloadTask;
import org.ixvenex.ui.Analytics;
import org.ixvenex.ui.FileDownloader;
import org.ixvenex.ui.JsonUtils;
import android.support.v4.content.LocalBroadcastManager;
import org.ixvenex.DownloadPaths;
import org.ixvenex.ui.PosterDownloadBarListener;
import org.ixvenex.ui.PosterItemClickListener;
import org.ixvenex.ui.PosterListDownloadCallback;
import org.ixvenex.ui.PosterListUpdateReceiver;
import org.ixvenex.ui.PosterListView;
import org.ixvenex.ui.PosterPresenter;
import org.ixvenex.ui.PosterProgressClickListener;
import org.ixvenex.ui.ViewState;

/**
 * 海报详情列表
 */

public class StorePosterDetailListActivity extends BaseActivity implements PosterListView {


    /**
     * Action accepted by updateReceiver alongside "action_update_view";
     * StorePosterUseDetailActivity registers the same pair.
     */
    public static final String ACTION_POSTER = "ACTION_POSTER";


    //poster from multi-photos intent bundle
    public static final String POSTER_SELECTED_PHOTOS = "selected_photos";


    /**
     * Attached as the PosterListView in onCreate and detached in onDestroy after
     * super.onDestroy().
     */
    PosterPresenter posterPresenter = new PosterPresenter();


    /**
     * Reset and recounted by refreshBottomProgress, bumped by getAndIncrementDownloadedCount and
     * read through getDownloadedCount.
     */
    private volatile int downloadedCount = 0;//完成数
    /**
     * Set only by refreshBottomProgress, so it keeps its old value after checks change until that
     * method runs again.
     */
    private volatile int checkedCount = 0;//选中数
    /**
     * Filled by select-all with checked posters that are not yet downloaded, and emptied by both
     * branches of each select-all tap.
     */
    private volatile List<StoreItemBean> pendingPosters = new ArrayList<>();//需要下载海报列表
    /**
     * Holds the checked posters that were already on disk at the last select-all tap.
     */
    private volatile List<StoreItemBean> downloadedPosters = new ArrayList<>();
    // 0: opened for a poster category, 1: opened with selected photos
    private int mode = 0;
    /**
     * Static, so every instance of this activity shares it, keyed by file MD5. In startDownloads a
     * true entry turns a not-started task into a start with isReset and downLoadLater both true
     * and is then removed; deleteCheckedFiles also removes entries. This map is separate from the
     * one in StorePosterUseDetailActivity.
     */
    private static HashMap<String, Boolean> md5Flags = new HashMap<>();
    private DownloadStoreAdapter posterAdapter;
    /**
     * Strings from the launch bundle, set only in mode 1 and null in mode 0; their count chooses
     * the request path and the toolbar title.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Category id read from the intent in mode 0 and appended to the load path.
     */
    String posterCategoryId;

    /**
     * Replaced wholesale by onLoadSuccess and onActivityResult, so anything holding the earlier
     * reference keeps seeing the earlier items.
     */
    private ArrayList<StoreItemBean> posters = new ArrayList<>();

    String posterName;

    /**
     * Set from FileDownloader.getInstance() in onCreate; null before that.
     */
    FileDownloader downloader;


    /**
     * The bound fields below are filled by StorePosterDetailListActivity_ViewBinding during
     * ButterKnife.bind and set to null by its unbind.
     */
    @BindView(R.id.iq)
    StateView mStateView;

    @BindView(R.id.j2)
    ImageView mIvChange;

    @BindView(R.id.gk)
    ImageView mIvBack;

    @BindView(R.id.ip)
    TextView mTvToolbarName;

    @BindView(R.id.j3)
    TextView mTvSelect;

    @BindView(R.id.j4)
    RecyclerView mPosterSelectRecyclerView;

    @BindView(R.id.j1)
    LinearLayout mLLNameChange;

    @BindView(R.id.j7)
    RecyclerView mPosterRecyclerView;

    @BindView(R.id.j8)
    public DownLoadBottomProgressView mBottomProgressView;

    @BindView(R.id.j5)
    LinearLayout mLinearLayoutAll;

    @BindView(R.id.j6)
    ImageView mImageViewSelected;


    /**
     * Built with the activity; registered with LocalBroadcastManager in onCreate and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver updateReceiver = new PosterListUpdateReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);
        // Binding has to come before initToolbar and the adapter setup, which both touch bound
        // views.
        ButterKnife.bind(this);
        Analytics.getInstance().logEvent("store_poster_detail", "");
        posterPresenter.attachView(this);
        downloader = FileDownloader.getInstance();


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_view");
        intentFilter.addAction(ACTION_POSTER);//海报


        // Local broadcasts reach only receivers inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);

        // A "bundle" extra marks the multi-photo launch from startWithSelected; otherwise the
        // category extras from startWithCategory are read. With no intent, mode stays 0 and
        // posterCategoryId and posterName stay null.
        if (getIntent() != null) {
            Bundle budle = getIntent().getBundleExtra("bundle");
            if (budle != null) {
                selectedPhotos = budle.getStringArrayList(POSTER_SELECTED_PHOTOS);
                mode = 1;
            } else {
                mode = 0;
                posterCategoryId = getIntent().getStringExtra("posterCategoryId");
                posterName = getIntent().getStringExtra("posterName");
            }
        }


        // Runs after mode is decided because the title depends on it.
        initToolbar();

        posterAdapter = new DownloadStoreAdapter(this);
        posterAdapter.setActivity(this);
        mPosterRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mPosterRecyclerView.setAdapter(posterAdapter);
        // In mode 1 the adapter also receives selectedPhotos as its selected ids.
        posterAdapter.setLayoutMode(mode);
        if (mode == 1) {
            posterAdapter.setSelectedIds(selectedPhotos);
        }


        posterAdapter.setListener(new PosterItemClickListener(this));
        posterAdapter.setListener(new PosterProgressClickListener(this));

        mBottomProgressView.setOnClickProgressBarListener(new PosterDownloadBarListener(this));

        //加载数据
        if (mode == 1) {
            // The path ends in the photo count followed by "p", so three photos end it in "3p";
            // mode 0 ends it with the category id.
            posterPresenter.load("https://api.poster-service.example/api/poster/" + selectedPhotos.size() + "p");
        } else {
            posterPresenter.load("https://api.poster-service.example/api/poster/" + posterCategoryId);
        }
    }

    /**
     * Title is the photo count plus "P" in mode 1 (three photos show "3P") and the category name
     * in mode 0. The back icon goes through onBackPressed so an open ad dialog is dismissed first.
     */
    private void initToolbar() {
        if (mode == 1) {
            mTvToolbarName.setText(selectedPhotos.size() + "P");
        } else {
            mTvToolbarName.setText(posterName);
        }

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Toggles select mode by comparing the button's current text with two string resources; if the
     * text matches neither, only the final adapter refresh runs. Entering select mode makes items
     * selectable and shows the select-all row and bottom bar, leaving hides both.
     */
    @OnClick(R.id.j3)
    public void onClickSelect() {
        if (mTvSelect.getText().toString().equals(getString(R.string.j6))) {
            mTvSelect.setText(getString(R.string.iy));
            mTvSelect.setTextColor(ContextCompat.getColor(this, R.color.bs));
            posterAdapter.setSelectable(true);
            mLinearLayoutAll.setVisibility(View.VISIBLE);
            mBottomProgressView.setVisibility(View.VISIBLE);
        } else if (mTvSelect.getText().toString().equals(getString(R.string.iy))) {
            mTvSelect.setText(getString(R.string.j6));
            mTvSelect.setTextColor(ContextCompat.getColor(this, R.color.bm));
            posterAdapter.setSelectable(false);
            posterAdapter.notifyDataSetChanged();
            mLinearLayoutAll.setVisibility(View.GONE);
            mBottomProgressView.setVisibility(View.GONE);
        }
        posterAdapter.notifyDataSetChanged();
    }


    /**
     * Select-all sorts posters into the two lists by download state. Posters with a nonzero level
     * stay unchecked unless SweetApp.isPremium; isAllChecked passes over them, so the next tap
     * clears.
     */
    @OnClick(R.id.j5)
    public void onClickSelected() {
        // Example: a downloaded poster, a level 1 poster for a non-premium user and a level 0
        // poster not yet downloaded give downloadedPosters the first, leave the second unchecked
        // and put the third in pendingPosters.
        if (!isAllChecked()) {
            mImageViewSelected.setImageResource(R.drawable.td);
            downloadedPosters.clear();
            pendingPosters.clear();
            for (StoreItemBean poster : posters) {
                if (poster.isDownLoaded()) {
                    downloadedPosters.add(poster);
                    poster.setChecked(true);
                } else if (!SweetApp.isPremium && poster.getLevel() != 0) {
                    poster.setChecked(false);
                } else {
                    poster.setChecked(true);
                    pendingPosters.add(poster);
                }
            }
        } else {
            // Clearing unchecks every poster and empties both the pending and downloaded lists.
            setAllChecked(false);
            mImageViewSelected.setImageResource(R.drawable.tc);
            downloadedPosters.clear();
            pendingPosters.clear();
        }
        // Recounts after the checks change so the bar title shows the new number.
        refreshBottomProgress();

        // Hands the same list back so the grid redraws with the new checks.
        posterAdapter.setItems(posters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds posters each time the screen returns to the front.
        posterAdapter.setItems(posters);
    }

    @Override
    public void showLoading() {
        // The select button stays hidden while loading and comes back in showContent.
        mTvSelect.setVisibility(View.GONE);
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
        mTvSelect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(String msg) {
        // The message is not shown; only the state view changes.
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void onLoadSuccess(String json) {
        mStateView.setState(ViewState.CONTENT);
        // Replaces the list reference, so checked flags set on the earlier items no longer show in
        // the grid.
        posters = JsonUtils.parseList(json, StoreItemBean.class);
        posterAdapter.setItems(posters);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate before the activity tears down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
        posterPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the result StorePosterUseDetailActivity sets on back, with its posters list under
        // "budle"; taking that list keeps the grid showing the items as that screen returned them.
        if (resultCode == 233) {
            Bundle budle = data.getBundleExtra("budle");
            ArrayList<StoreItemBean> list = budle.getParcelableArrayList("posters");
            if (list != null) {
                posters = list;
                posterAdapter.setItems(posters);
                posterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * download file posters
     */
    private void startDownloads() {
        // Walks every poster, skipping unchecked and already downloaded ones.
        final Iterator<StoreItemBean> iterator = posters.iterator();
        while (iterator.hasNext()) {//遍历到每一个需要下载的item
            StoreItemBean poster = iterator.next();
            if (!poster.isChecked() || poster.isDownLoaded()) {
                continue;
            }
            // Relative name "type/id.zip", e.g. type 2 and id 15 give "2/15.zip"; the same name
            // keys the download state and the target path.
            String fileName = poster.getType() + "/" + poster.getId() + ".zip";
            DownloadTask downloadItem = new DownloadTask(fileName, poster.getZipUrl(), poster.getFileMd5(), poster.getFileLength(), 0L, 0);
            int downloadState = downloader.getDownloadState(downloadItem.getFileName());
            // Only a file not yet complete at its target path enters the switch.
            if (!downloader.isDownloaded(DownloadPaths.getTargetPath(fileName), downloadItem)) {
                Boolean md5Flag = md5Flags.get(downloadItem.getFileMd5());
                switch (downloadState) {
                    // State -1 starts a download, and a true MD5 flag is consumed to make it a
                    // reset start. Every other state stops the download, so running this again
                    // while a task is in any other state stops it.
                    case -1:
                        if (md5Flag != null && md5Flag) {
                            md5Flags.remove(downloadItem.getFileMd5());
                            startDownload(downloadItem, true, true);
                            continue;
                        }
                        startDownload(downloadItem, false, false);
                        continue;
                    case 2:
                        downloader.stopDownload(downloadItem.getFileName());
                        continue;
                    default:
                        downloader.stopDownload(downloadItem.getFileName());
                        continue;
                }
            }
            // Reached only when the file is already on disk. The bar shows finished and the loop
            // goes on to the posters after it.
            mBottomProgressView.setStatus(DownloadState.FINISH);
            continue;
        }
    }

    /**
     * Changes only the checked flags; pendingPosters and downloadedPosters are left as they are.
     */
    private void setAllChecked(boolean isChecked) {
        Iterator<StoreItemBean> iterator = posters.iterator();
        while (iterator.hasNext()) {
            iterator.next().setChecked(isChecked);
        }
    }

    /**
     * Returns false at the first unchecked poster whose level is 0, or any unchecked poster for a
     * premium user; an empty list gives true, so select-all on an empty grid takes the clearing
     * branch.
     */
    private boolean isAllChecked() {
        Iterator<StoreItemBean> iterator = posters.iterator();
        while (iterator.hasNext()) {
            StoreItemBean poster = iterator.next();
            if (!poster.isChecked() && (poster.getLevel() == 0 || SweetApp.isPremium)) {
                return false;
            }
        }
        return true;
    }

    /**
     * For each checked poster not yet downloaded, drops its MD5 flag and stops its download by
     * file name; finished files are left alone.
     */
    private void deleteCheckedFiles() {
        Iterator<StoreItemBean> iterator = posters.iterator();
        while (iterator.hasNext()) {
            StoreItemBean bean = iterator.next();
            if (bean.isChecked() && !bean.isDownLoaded()) {
                String fileName = bean.getType() + "/" + bean.getId() + ".zip";
                md5Flags.remove(bean.getFileMd5());
                downloader.stopDownload(fileName);
            }
        }
    }

    /**
     * Shows a native ad under "download_page" on every start, then hands the task to the
     * downloader with its target path and a PosterListDownloadCallback tied to this activity and
     * task.
     */
    private void startDownload(DownloadTask downloadItem, boolean isReset, boolean downLoadLater) {
        AdManager.getInstance().showNativeAdSimple("download_page", null, R.layout.f9, null, false);
        downloader.startDownload(downloadItem.getFileName(), 0, DownloadPaths.getTargetPath(downloadItem.getFileName()), downloadItem, isReset, Boolean.valueOf(downLoadLater),
                new PosterListDownloadCallback(this, downloadItem));
    }

    /**
     * The null check covers calls that arrive before onCreate has created the adapter.
     */
    private void refreshAdapter() {
        if (posterAdapter != null) {
            posterAdapter.setItems(posters);
            posterAdapter.notifyDataSetChanged();
        }
    }

    // Recounts the checked posters and how many of them are downloaded
    private void refreshBottomProgress() {
        checkedCount = 0;
        downloadedCount = 0;
        Iterator<StoreItemBean> iterator = posters.iterator();
        while (iterator.hasNext()) {
            StoreItemBean bean = iterator.next();
            if (bean.isChecked()) checkedCount++;
            if (bean.isChecked() && bean.isDownLoaded()) downloadedCount++;
        }
        // With nothing checked the title is a plain string; otherwise a format string gets the
        // count, e.g. three checked posters pass 3.
        if (checkedCount == 0) {
            mBottomProgressView.setButtonTitle(getString(R.string.j_));
        } else {
            mBottomProgressView.setButtonTitle(getString(R.string.iz, Integer.valueOf(checkedCount)));
        }
    }

    /**
     * Mode 0 launch: the category id and name go in as extras and no "bundle" is added, which is
     * what onCreate tests.
     */
    public static void startWithCategory(Context context, String posterCategoryId, String posterName) {
        Intent intent = new Intent(context, StorePosterDetailListActivity.class);
        intent.putExtra("posterCategoryId", posterCategoryId);
        intent.putExtra("posterName", posterName);
        context.startActivity(intent);
    }

    /**
     * Mode 1 launch: the list is wrapped in a Bundle under "bundle", whose presence sets mode 1 in
     * onCreate.
     */
    public static void startWithSelected(Context context, ArrayList<String> selectedPhotos) {
        Intent intent = new Intent(context, StorePosterDetailListActivity.class);
        Bundle budle = new Bundle();
        budle.putStringArrayList(POSTER_SELECTED_PHOTOS, selectedPhotos);
        intent.putExtra("bundle", budle);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A dismissed ad dialog consumes the back press, so leaving takes another press.
        if (AdWindowManager.getInstance().dismissDialog()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The static methods below take the activity as an argument so code outside the class can
     * reach its private fields and methods.
     */
    public static int getCheckedCount(StorePosterDetailListActivity activity) {
        return activity.checkedCount;
    }

    public static void refreshBottomProgress(StorePosterDetailListActivity activity) {
        activity.refreshBottomProgress();
    }

    /**
     * Returns the live list itself, so changes made through it show up here.
     */
    public static List getPendingPosters(StorePosterDetailListActivity activity) {
        return activity.pendingPosters;
    }

    public static ArrayList getPosters(StorePosterDetailListActivity activity) {
        return activity.posters;
    }

    public static int getDownloadedCount(StorePosterDetailListActivity activity) {
        return activity.downloadedCount;
    }

    public static void startDownloads(StorePosterDetailListActivity activity) {
        activity.startDownloads();
    }

    public static DownloadStoreAdapter getPosterAdapter(StorePosterDetailListActivity activity) {
        return activity.posterAdapter;
    }

    public static void deleteCheckedFiles(StorePosterDetailListActivity activity) {
        activity.deleteCheckedFiles();
    }

    public static List getDownloadedPosters(StorePosterDetailListActivity activity) {
        return activity.downloadedPosters;
    }

    public static void refreshAdapter(StorePosterDetailListActivity activity) {
        activity.refreshAdapter();
    }

    public static int getMode(StorePosterDetailListActivity activity) {
        return activity.mode;
    }

    /**
     * Post-increment: returns the old value and then adds one, e.g. 2 is returned and the field
     * becomes 3.
     */
    public static int getAndIncrementDownloadedCount(StorePosterDetailListActivity activity) {
        return activity.downloadedCount++;
    }

    public static ArrayList getSelectedPhotos(StorePosterDetailListActivity activity) {
        return activity.selectedPhotos;
    }

    /**
     * Returns the shared static map itself.
     */
    public static HashMap getMd5Flags() {
        return md5Flags;
    }
}
