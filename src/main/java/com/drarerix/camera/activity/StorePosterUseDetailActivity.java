/*
 * Shows a set of posters as a cover-flow pager with a "current/total" counter and a download
 * button for the poster on screen. onCreate takes the posters, start index and fromType from the
 * "postersData" bundle that start builds, sets up the pager and registers a local broadcast
 * receiver; each page change updates position and the button. On back the posters list is returned
 * with result 233, which StorePosterDetailListActivity.onActivityResult reads. Static methods
 * expose the counter, button refresh and download starts to code outside the class.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.Share;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import it.camera.app.SweetApp;

import java.util.ArrayList;
import java.util.HashMap;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.ixvenex.ui.AdManager;
import org.ixvenex.ui.BaseActivity;
import android.support.v4.content.ContextCompat;
import org.ixvenex.ui.CoverFlowBuilder;
import org.ixvenex.ui.DownloadState;
import org.ixvenex.ui.DownloadTask;
import org.ixvenex.ui.Analytics;
import org.ixvenex.ui.FileDownloader;
import android.support.v4.content.LocalBroadcastManager;
import org.ixvenex.DownloadPaths;
import org.ixvenex.ui.PosterPageItemClickListener;
import org.ixvenex.ui.PosterPagerAdapter;
import org.ixvenex.ui.PosterUseDownloadBarListener;
import org.ixvenex.ui.PosterUseDownloadCallback;
import org.ixvenex.ui.PosterUseUpdateReceiver;

/**
 * 海报大图界面;
 */

public class StorePosterUseDetailActivity extends BaseActivity {

    @BindView(R.id.j9)
    PagerContainer mPagerContainer;

    @BindView(R.id.j_)
    public ViewPager mViewPager;

    @BindView(R.id.ip)
    public TextView mTextViewNum;

    @BindView(R.id.ja)
    public DownLoadBottomProgressView mLoadButton;


    /**
     * Static map keyed by MD5, separate from the list screen's map of the same name; this class
     * only returns it through getMd5Flags.
     */
    private static HashMap<String, Boolean> md5Flags = new HashMap<>();
    /**
     * Public and replaced from the bundle in onCreate; it becomes null if the bundle has no
     * "posters".
     */
    public ArrayList<StoreItemBean> posters = new ArrayList<>();

    /**
     * Read only through getFromType.
     */
    private int fromType;

    /**
     * Index of the poster on screen; refreshLoadButton and downloadIfMatch read it, so it has to
     * stay within posters.
     */
    public int position = 0;
    /**
     * Static, so every instance shares it and it outlives this activity; set and read only through
     * the static methods.
     */
    private static ArrayList<String> selectedPhotos;

    private PosterPagerAdapter pagerAdapter;
    private FileDownloader downloader;


    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver updateReceiver = new PosterUseUpdateReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        ButterKnife.bind(this);

        Analytics.getInstance().logEvent("store_poster_big", "");

        // Uses the same action strings as the list screen.
        IntentFilter intentFilter = new IntentFilter("action_update_view");
        intentFilter.addAction(StorePosterDetailListActivity.ACTION_POSTER);
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);

        downloader = FileDownloader.getInstance();
        // Without the bundle posters stays empty and none of the pager setup below runs, but the
        // download bar listener is still attached.
        Bundle budle = getIntent().getBundleExtra("postersData");//获取海报大图
        if (budle != null) {
            posters = budle.getParcelableArrayList("posters");
            position = budle.getInt("position", 0);
            fromType = budle.getInt("fromType", 0);
        }
        if (posters != null && posters.size() > 0) {
            pagerAdapter = new PosterPagerAdapter(this, null);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setClipChildren(false);
            // At most four pages are kept off screen, fewer for a short list: 2 posters give 2, 10
            // give 4.
            int limit = 4;
            if (posters.size() <= limit) {
                limit = posters.size();
            }
            mViewPager.setOffscreenPageLimit(limit);
            // Set before the change listener is added, so the first counter text and button state
            // are set by hand below.
            mViewPager.setCurrentItem(position);

            // The counter is 1-based: position 0 shows "1/size".
            mTextViewNum.setText(formatPageNum(position + 1));

            refreshLoadButton();

            mPagerContainer.setPageItemClickListener(new PosterPageItemClickListener(this));

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int newPosition) {
                    // The counter follows every selection; the button refreshes only when the page
                    // actually changes.
                    mTextViewNum.setText(formatPageNum(newPosition + 1));
                    if (newPosition != position) {
                        position = newPosition;
                        refreshLoadButton();
                    }
                }

                @Override
                public void onPageScrolled(int page, float offset, int offsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Cover-flow look: pages scale by 0.3 and are separated by a dimension resource, with
            // no extra space.
            new CoverFlowBuilder()
                    .with(mViewPager)
                    .scale(0.3f)
                    .margin(getResources().getDimensionPixelSize(R.dimen.h))
                    .space(0.0f)
                    .build();
        }
        mLoadButton.setOnClickProgressBarListener(new PosterUseDownloadBarListener(this));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Returns the posters list to the caller with result 233 under "budle", the key the list
        // screen reads; the close button ends up here too.
        Intent intent = new Intent();

        Bundle budle = new Bundle();
        budle.putParcelableArrayList("posters", posters);

        intent.putExtra("budle", budle);
        setResult(233, intent);

        super.onBackPressed();
    }

    @OnClick(R.id.ho)
    public void onCloseClick() {
        onBackPressed();
    }


    @OnClick(R.id.it)
    public void onShareClick() {
        Share share = new Share();
        share.shareMorePlatform(this);
    }

    /**
     * Colors only the number before the slash, e.g. "3/10" gets the span on "3", from index 0 up
     * to the slash at index 1.
     */
    private SpannableString formatPageNum(int num) {
        String totalNum = new String(num + "/" + posters.size());

        int start = 0;
        int end = totalNum.indexOf("/");

        SpannableString formatTotalNum = new SpannableString(totalNum);
        formatTotalNum.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.bm)), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return formatTotalNum;
    }

    //刷新按钮
    private void refreshLoadButton() {
        // Needs a non-empty list and an in-range position, or get throws.
        StoreItemBean poster = posters.get(position);
        // A downloaded poster shows the finished state and skips the text and icon.
        if (poster.isDownLoaded()) {
            mLoadButton.setStatus(DownloadState.FINISH);
            return;
        }

        mLoadButton.setStatus(DownloadState.NOT_START);
        if (poster.getLevel() != 0 && !SweetApp.isPremium) {
            mLoadButton.setButtonText(getString(R.string.j1));
            mLoadButton.setDownLoadIconRes(R.drawable.tl);
        } else {
            mLoadButton.setButtonText(getString(R.string.j1));
            mLoadButton.setDownLoadIconRes(R.drawable.tl);
        }
    }

    /**
     * Shows a native ad under "download_page" before each start, then passes the task, its target
     * path and a PosterUseDownloadCallback tied to this activity and task.
     */
    private void startDownload(DownloadTask downloadItem, boolean isReset, boolean downLoadLater) {
        AdManager.getInstance().showNativeAdSimple("download_page", null, R.layout.f9, null, false);

        downloader.startDownload(downloadItem.getFileName(), 0, DownloadPaths.getTargetPath(downloadItem.getFileName()), downloadItem, isReset, Boolean.valueOf(downLoadLater),
                new PosterUseDownloadCallback(this, downloadItem));
    }

    /**
     * Starts only when the current page holds that id: a request for id 7 while the page shows id
     * 9 does nothing. The file name uses the same "type/id.zip" form as the list screen.
     */
    private void downloadIfMatch(int posterId) {
        StoreItemBean poster = posters.get(position);
        if (poster.getId() == posterId) {
            String fileName = poster.getType() + "/" + poster.getId() + ".zip";
            DownloadTask downloadItem = new DownloadTask(fileName, poster.getZipUrl(), poster.getFileMd5(), poster.getFileLength(), 0L, 0);
            startDownload(downloadItem, false, false);
        }
    }

    public static HashMap getMd5Flags() {
        return md5Flags;
    }

    public static int getFromType(StorePosterUseDetailActivity activity) {
        return activity.fromType;
    }

    public static SpannableString formatPageNum(StorePosterUseDetailActivity activity, int num) {
        return activity.formatPageNum(num);
    }

    public static FileDownloader getDownloader(StorePosterUseDetailActivity activity) {
        return activity.downloader;
    }

    public static void refreshLoadButton(StorePosterUseDetailActivity activity) {
        activity.refreshLoadButton();
    }

    public static void downloadIfMatch(StorePosterUseDetailActivity activity, int posterId) {
        activity.downloadIfMatch(posterId);
    }

    public static void startDownload(StorePosterUseDetailActivity activity, DownloadTask downloadItem, boolean isReset, boolean downLoadLater) {
        activity.startDownload(downloadItem, isReset, downLoadLater);
    }

    public static void setSelectedPhotos(ArrayList<String> photos) {
        selectedPhotos = photos;
    }

    public static ArrayList getSelectedPhotos() {
        return selectedPhotos;
    }

    /**
     * Uses startActivityForResult with request code 110 so the result set in onBackPressed comes
     * back to the caller's onActivityResult.
     */
    public static void start(Activity activity, ArrayList<StoreItemBean> posters,
                             int position, int fromType) {
        Intent intent = new Intent(activity, StorePosterUseDetailActivity.class);
        Bundle budle = new Bundle();
        budle.putParcelableArrayList("posters", posters);
        budle.putInt("position", position);
        budle.putInt("fromType", fromType);
        intent.putExtra("postersData", budle);
        activity.startActivityForResult(intent, 110);
    }
}
