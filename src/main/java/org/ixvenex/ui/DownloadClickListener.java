/*
 * Handles one store tile. onStatusChanged receives the progress bar's new status and tests its
 * branches in order, so a downloaded item wins over the lock check and the lock wins over the
 * status. The class also serves as the reward callback: onClose needs no action, and a confirmed
 * reward only broadcasts the item id for a receiver to act on.
 */
package org.ixvenex.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.MultifunctionalProgressBar;

/**
 * A tile's progress bar after its toggle: a downloaded poster goes to the adapter's listener, a
 * locked one (not VIP) to the reward dialog, whose confirm asks for its download by broadcast;
 * others start or stop their download.
 */
public class DownloadClickListener implements DownloadStatusCallback, RewardAdCallback {

    final DownloadItemViewHolder holder;
    final StoreItemBean item;

    public DownloadClickListener(DownloadItemViewHolder holder, StoreItemBean item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onStatusChanged(DownLoadStatus status) {
        DownloadStoreAdapter adapter = holder.adapter;
        if (item.isDownLoaded()) {
            if (adapter.listener != null) {
                adapter.listener.onItemAction(item);
            }
        } else if (item.getLevel() != 0 && !it.camera.app.SweetApp.isVip) {
            // Level 0 counts as free, and any other level without the VIP flag is locked. The bar
            // is set back to NO_START both through the static setter and on the instance, so the
            // tile does not look as if it were downloading behind the reward dialog.
            MultifunctionalProgressBar.setDownloadStatus(holder.progressBar, DownLoadStatus.NO_START);
            holder.progressBar.setLoadStatus(DownLoadStatus.NO_START);
            AdWindowManager.getInstance().showRewardDialog(adapter.getActivity(), new RewardAdTarget(), this);
        } else if (status == DownLoadStatus.STARTING) {
            // STARTING and PAUSE are the only statuses acted on; any other status leaves the tile
            // unchanged.
            holder.onDownloadClick(item);
        } else if (status == DownLoadStatus.PAUSE) {
            // The key is built as "<type>/<id>.zip"; FileDownloader stops a job only when this
            // equals a live job's key, and otherwise nothing happens.
            adapter.downloadManager.stopDownload(item.getType() + "/" + item.getId() + ".zip");
        }
    }

    @Override
    public void onConfirm(RewardAdTarget target) {
        Intent intent = new Intent(StorePosterDetailListActivity.ACTION_POSTER);
        // The receiver of ACTION_POSTER has to read the id under this same extra key.
        intent.putExtra("download_item_id", item.getId());
        LocalBroadcastManager.getInstance(holder.adapter.getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onClose() {
    }
}
