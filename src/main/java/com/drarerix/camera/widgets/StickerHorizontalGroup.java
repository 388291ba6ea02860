/*
 * Shows a horizontal, scrollable row of sticker entries in a StickerAdapter and starts or cancels
 * downloads of recommended sticker packs when they are clicked. setData builds the row: a store
 * entry, a common entry, the first recommendation, the caller's stickers, further recommendations
 * and a settings entry. Clicks reach handleStickerClick through AdapterClickListener and the
 * static accessors. Downloads go through the FileDownloader singleton, report to a
 * DownloadCallback, and share the static downloadStates map across every instance. init registers
 * a local broadcast receiver that unregisterReceiver removes, and onAttachedToWindow may change
 * startFrom.
 */
package com.drarerix.camera.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.CustomRecycleView;
import com.drarerix.camera.bean.StickerConfig;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.store.StoreItemBean;

import it.camera.app.SweetApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ixvenex.ui.AdManager;
import org.ixvenex.AdapterClickListener;
import android.support.v4.content.LocalBroadcastManager;
import org.ixvenex.DownloadCallback;
import org.ixvenex.ui.FileDownloader;
import org.ixvenex.DownloadPaths;
import org.ixvenex.ui.DownloadTask;
import org.ixvenex.NetworkManager;
import org.ixvenex.PathConfig;
import org.ixvenex.ui.PreferenceUtils;
import org.ixvenex.SpaceItemDecoration;
import org.ixvenex.StickerAdapter;
import org.ixvenex.StickerBaseAdapter;
import org.ixvenex.StickerResolver;
import org.ixvenex.ui.StickerSelectCallback;
import org.ixvenex.StickerSelectType;
import org.ixvenex.StickerUpdateReceiver;

public class StickerHorizontalGroup extends FrameLayout {
    /**
     * Read and written by other classes only through the static getLastClickTime and
     * setLastClickTime accessors below.
     */
    private long lastClickTime;
    public StickerAdapter adapter;
    public CustomRecycleView recyclerView;
    private FileDownloader downloader;
    private StickerSelectCallback onItemClickListener;
    /**
     * Replaced by loadRecommendStickers with a copy of the configured list, minus packs already on
     * disk, or set to null when the config has none.
     */
    private List<StoreItemBean> recommendStickers = new ArrayList<>();
    /**
     * Set to 13 by init and to 11 by onAttachedToWindow when an ancestor is a CameraBottomBar;
     * setStartFrom can also change it.
     */
    private int startFrom;
    /**
     * Built with this group and registered by init for the two actions in registerReceiver.
     */
    private BroadcastReceiver updateReceiver = new StickerUpdateReceiver(this);

    /**
     * Static, so one map is shared by every instance. It is keyed by
     * DownloadTask.getDownloadKey(), and handleStickerClick takes a true value as grounds to
     * resume a download.
     */
    private static HashMap<String, Boolean> downloadStates = new HashMap<>();

    /**
     * Returns the shared map itself under a raw type, so callers can change the state that
     * handleStickerClick relies on.
     */
    public static HashMap getDownloadStates() {
        return downloadStates;
    }

    // Accessors used by the listener, callback and receiver classes
    public static long getLastClickTime(StickerHorizontalGroup group) {
        return group.lastClickTime;
    }

    public static int getStartFrom(StickerHorizontalGroup group) {
        return group.startFrom;
    }

    /**
     * Both setters return the value they store, so callers can use them inside an expression.
     */
    public static int setStartFrom(StickerHorizontalGroup group, int startFrom) {
        group.startFrom = startFrom;
        return startFrom;
    }

    public static long setLastClickTime(StickerHorizontalGroup group, long lastClickTime) {
        group.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    public static StickerSelectCallback getOnItemClickListener(StickerHorizontalGroup group) {
        return group.onItemClickListener;
    }

    public static void downloadRecommendSticker(StickerHorizontalGroup group, int position) {
        group.downloadRecommendSticker(position);
    }

    public static boolean handleStickerClick(StickerHorizontalGroup group, StickerBaseAdapter adapter, int position) {
        return group.handleStickerClick(adapter, position);
    }

    /**
     * Every constructor runs init, so each instance inflates its layout and registers its receiver
     * exactly once.
     */
    public StickerHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StickerHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerHorizontalGroup(Context context) {
        super(context);
        init();
    }

    /**
     * 下载Sticker
     */
    private void downloadRecommendSticker(int position) {
        // The int is turned into a string and looked up with findPosition, the same lookup
        // selectLastSticker uses with a stored sticker id. The returned index is then used
        // directly on adapter.items.
        int downloadPos = adapter.findPosition("" + position);
        StickerItem downloadItem = adapter.items.get(downloadPos);
        StoreItemBean recommend = downloadItem.getRecommend();

        if (recommend != null) {
            // The task id has the form type/id.zip; for example, type 2 and id 57 give "2/57.zip".
            // handleStickerClick builds the same string, so both refer to the same task and target
            // path.
            String taskId = recommend.getType() + "/" + recommend.getId() + ".zip";
            DownloadTask task = new DownloadTask(taskId, recommend.getZipUrl(), recommend.getFileMd5(),
                    recommend.getFileLength(), 0, 0);
            // Passes diff and isResume as false, so this is always a fresh download, unlike the
            // resume path in handleStickerClick.
            startDownload(task, false, false);
        }
    }

    private void startDownload(final DownloadTask task, boolean diff, boolean isResume) {

        // An ad request is made before every download start, whichever caller starts it.
        AdManager.getInstance().showNativeAdSimple("download_page", null, R.layout.f9, null, false);
        String targetPath = DownloadPaths.getTargetPath(task.getTaskId());

        // The target path comes from the task id, and progress and results go to a
        // DownloadCallback built with this group and the task.
        downloader.download(task.getTaskId(), 1, targetPath, task, diff, isResume, new DownloadCallback(this, task));

    }

    /**
     * Returns true when the click should go on to select the item and false when it should not.
     * Only entries with a recommendation go through the download logic. Item state 1 cancels and
     * becomes 3; item state 3 consults the downloader; any other state skips the downloader and
     * returns true.
     */
    private boolean handleStickerClick(StickerBaseAdapter adapter, int position) {
        boolean isSelectNeeded = false;
        StickerItem itemSelected = ((StickerAdapter) adapter).items.get(position);
        // A plain or special entry has no recommendation and is never downloaded here.
        if (itemSelected == null || itemSelected.getRecommend() == null) {
            return false;
        }

        // An item whose download state is 2 is neither downloaded nor selected.
        if (itemSelected.getDownloadState() == 2) {
            return false;
        }

        StoreItemBean recommend = ((StickerAdapter) adapter).items.get(position).getRecommend();
        // This is the same id format as downloadRecommendSticker, so cancel, getState and isReady
        // all address one task.
        String taskId = recommend.getType() + "/"
                + recommend.getId() + ".zip";
        DownloadTask task = new DownloadTask(taskId, recommend.getZipUrl(), recommend.getFileMd5(),
                recommend.getFileLength(), 0, 0);
        String downloadKey = task.getDownloadKey();
        int downLoading = itemSelected.getDownloadState();
        // Cancels the running task, clears its shared flag, marks the item 3 and still asks for
        // selection.
        if (downLoading == 1) {
            downloadStates.remove(task.getDownloadKey());
            downloader.cancel(taskId);
            ((StickerAdapter) adapter).items.get(position).setDownloadState(3);
            isSelectNeeded = true;
        } else {
            if (downLoading == 3) {
                // The downloader state is read before the ready check, but it is used only when
                // the file is not ready.
                int state = downloader.getState(task.getTaskId());
                // A finished file at the target path ends the click at once with true, and the
                // item state is left unchanged.
                if (downloader.isReady(DownloadPaths.getTargetPath(taskId), task)) {
                    return true;
                }
                Boolean state2 = downloadStates.get(downloadKey);

                switch (state) {
                    case -1:
                        // A stored true flag or an earlier partial download leads to a resume,
                        // with diff and isResume both true, after the item is marked 1.
                        if ((state2 != null && state2) || itemSelected.isHasDownload()) {
                            downloadStates.remove(task.getDownloadKey());
                            ((StickerAdapter) adapter).items.get(position).setDownloadState(1);
                            startDownload(task, true, true);
                        } else {
                            // Free packs (level 0) and premium users start a fresh download and
                            // mark the item 1.
                            if (recommend.getLevel() == 0 || SweetApp.isPremium) {
                                ((StickerAdapter) adapter).items.get(position).setDownloadState(1);
                                startDownload(task, false, false);
                            } else {
                                // For other packs the download starts only when the network is
                                // available, and the item is not marked 1 on this path.
                                if (NetworkManager.getInstance().isNetworkAvailable()) startDownload(task, false,
                                        false);
                            }
                            break;
                        }


                        break;
                    // Downloader state 2 clears the flag, marks the item 3 and cancels the task.
                    case 2:
                        downloadStates.remove(task.getDownloadKey());
                        ((StickerAdapter) adapter).items.get(position).setDownloadState(3);
                        downloader.cancel(task.getTaskId());
                        break;
                    // Any other downloader state only cancels the task.
                    default:
                        downloader.cancel(task.getTaskId());
                        break;
                }
            }
            // This is also reached for item states other than 1 and 3, for example 0, so those
            // return true without any download call.
            isSelectNeeded = true;
        }
        return isSelectNeeded;
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this app process.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_view");
        filter.addAction("ACTION_TYPE_DEIT_STICKER");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, filter);
    }

    /**
     * Reselects the sticker whose id was saved under pre_key_store_sticker_id, using an empty
     * string when none is stored. A position of 0 is rejected, and after setData index 0 always
     * holds the store entry.
     */
    public void selectLastSticker() {
        if (adapter != null && adapter.items != null && adapter.items.size() > 0) {
            // Nothing is selected without a callback, because the selection must be reported
            // through it.
            if (adapter.selectCallback == null) return;

            String id = PreferenceUtils.getString(SweetApp.getContext(), "pre_key_store_sticker_id", "");
            int position = adapter.findPosition(id);
            if (position > 0) {
                final StickerItem sticker = adapter.items.get(position);
                if (sticker != null) {
                    adapter.selectItem(sticker);
                    adapter.selectCallback.onItemSelected(adapter, sticker, position);
                }
            }
        }
    }

    /**
     * Only refreshes the adapter; FileDownloader is not called here.
     */
    public void cancelDownloads() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void loadRecommendStickers() {
        List<StoreItemBean> copyList = new ArrayList<>();
        // If the config returns null, the field is left null and no copy is made; setData checks
        // for that null.
        recommendStickers = StickerConfig.getConfig().getRecommendStickers();
        if (recommendStickers == null) return;
        // Copying keeps the removals below out of the list held by StickerConfig.
        recommendStickers = new ArrayList<>(recommendStickers);

        // The loop walks a second copy, so removing from recommendStickers does not disturb the
        // iteration.
        copyList.addAll(recommendStickers);

        for (StoreItemBean recommend : copyList) {
            String id = String.valueOf(recommend.getId());
            // The path is basePath/id/id; for example, id 57 gives basePath/57/57. An existing
            // file drops that recommendation.
            String stickerFilePath = PathConfig.basePath + File.separator + id + File.separator + id;
            File stickerFile = new File(stickerFilePath);
            if (stickerFile.exists()) {
                // indexOf matches by equals, and remove(int) then deletes the first equal element.
                int index = recommendStickers.indexOf(recommend);
                recommendStickers.remove(index);
            }
        }
    }

    public void unregisterReceiver() {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        }
    }

    /**
     * Sets up the downloader singleton, a horizontal list with 10 spacing, and a click listener
     * that routes back into this group.
     */
    public void init() {
        downloader = FileDownloader.getInstance();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.gi, this, true);
        recyclerView = (CustomRecycleView) findViewById(R.id.a01);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new StickerAdapter(getContext());
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(new AdapterClickListener(this));


        // 11 when placed inside the camera bottom bar, 13 otherwise
        startFrom = 13;
        // Every construction registers, so each instance needs its own unregisterReceiver call.
        registerReceiver();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks up the ancestors, and the first CameraBottomBar found sets 11. With none found,
        // startFrom keeps its current value.
        ViewParent parent = this;
        while (parent.getParent() != null) {
            if (parent.getParent() instanceof CameraBottomBar) {
                startFrom = 11;
                break;
            }
            parent = parent.getParent();
        }
    }

    /**
     * Changes the caller's list in place and hands that same list to the adapter. For 5 caller
     * items and 6 recommendations, recommendLimit is 4, so the final list holds store, common,
     * rec0, the 5 items, rec1 to rec3 and settings: 12 entries.
     */
    public void setData(List<StickerItem> items) {
        if (items == null) {
            return;
        }
        int maxStickerCount = 10;

        // This is computed from the caller's count before any entries are inserted.
        int recommendLimit = maxStickerCount - items.size() - 1;

        loadRecommendStickers();

        if (this.recommendStickers != null && this.recommendStickers.size() >= 1) {
            StickerItem recommendStickerFirst = new StickerItem();
            recommendStickerFirst.setStickerSelectType(StickerSelectType.RECOMMEND);

            // Inserted at index 0 now, then moved to index 2 by the common and store entries
            // inserted after it.
            recommendStickerFirst.setRecommend(this.recommendStickers.get(0));

            recommendStickerFirst.setName(this.recommendStickers.get(0).getName());
            recommendStickerFirst.setRes(StickerResolver.getResForCount(this.recommendStickers.get(0).getCount()));
            recommendStickerFirst.setId(this.recommendStickers.get(0).getId());

            items.add(0, recommendStickerFirst);
        }


        StickerItem commonSticker = new StickerItem();
        commonSticker.setStickerSelectType(StickerSelectType.COMMON);

        items.add(0, commonSticker);

        StickerItem storeSticker = new StickerItem();
        storeSticker.setStickerSelectType(StickerSelectType.STORE);
        // Inserting at 0 after the common entry leaves store first and common second.
        items.add(0, storeSticker);


        // Extras are added only when there is more than one recommendation, since index 0 is
        // already used.
        if (this.recommendStickers != null && this.recommendStickers.size() > 1) {
            int max = this.recommendStickers.size();
            if (max > (recommendLimit)) {
                max = recommendLimit;
            }

            // Starts at 1 because recommend 0 is already at the front. When items.size() is 9 or
            // more, recommendLimit is 0 or below and no extras are added.
            for (int i = 1; i < max; i++) {
                StickerItem recommendSticker = new StickerItem();
                recommendSticker.setStickerSelectType(StickerSelectType.RECOMMEND);
                recommendSticker.setRecommend(this.recommendStickers.get(i));
                recommendSticker.setId(this.recommendStickers.get(i).getId());
                recommendSticker.setName(this.recommendStickers.get(i).getName());
                recommendSticker.setRes(StickerResolver.getResForCount(this.recommendStickers.get(i).getCount()));
                // Adding at items.size() appends, so the extras follow the caller's stickers.
                items.add(items.size(), recommendSticker);
            }
        }

        StickerItem settings = new StickerItem();
        settings.setStickerSelectType(StickerSelectType.SETTINGS);
        // The settings entry is always last.
        items.add(items.size(), settings);

        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * A null argument is ignored, and any earlier listener is kept.
     */
    public void setOnItemClickListener(StickerSelectCallback onItemClickListener) {
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    /**
     * Overwritten with 11 on the next attach under a CameraBottomBar.
     */
    public void setStartFrom(int startFrom) {
        this.startFrom = startFrom;
    }


}
