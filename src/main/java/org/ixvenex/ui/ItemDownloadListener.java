/*
 * Mirrors one download task's events onto the progress bar of its tile's view holder. Start and
 * stop set a load status, progress sets a percentage, and completion shows the downloaded state.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.store.DownLoadStatus;

/**
 * Shows one tile's download on its progress bar.
 */
public class ItemDownloadListener extends DownloadListener {

    final DownloadItemViewHolder holder;
    final DownloadTask task;

    public ItemDownloadListener(DownloadItemViewHolder holder, DownloadTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onStart(DownloadFileInfo info) {
        holder.progressBar.setLoadStatus(DownLoadStatus.STARTING);
    }

    @Override
    public void onProgress(DownloadFileInfo info, long downloadedBytes) {
        // The percentage is bytes done over the task's full length: 512 of 2048 bytes gives
        // 100*512/2048 = 25. Multiplying first keeps integer division from rounding every partial
        // value down to 0.
        holder.progressBar.setProgress((int) (100 * downloadedBytes / task.getFileLength()));
    }

    @Override
    public void onComplete(DownloadFileInfo info) {
        holder.progressBar.showDownloaded();
    }

    @Override
    public void onStop(DownloadFileInfo info, boolean paused, String error) {
        // A pause sets PAUSE; any other stop, including one with an error, returns the bar to
        // NO_START.
        holder.progressBar.setLoadStatus(paused ? DownLoadStatus.PAUSE : DownLoadStatus.NO_START);
    }
}
