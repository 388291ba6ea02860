/*
 * Forwards the current poster's download events to the big view's load button. Start and pause set
 * a status, progress sets a percentage, and completion or any other stop asks the activity to
 * refresh the button.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

/**
 * Shows the current poster's download on the big view's button.
 */
public class PosterUseDownloadCallback extends DownloadListener {

    final StorePosterUseDetailActivity activity;
    final DownloadTask task;

    public PosterUseDownloadCallback(StorePosterUseDetailActivity activity, DownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onStart(DownloadFileInfo info) {
        activity.mLoadButton.setStatus(DownloadState.STARTING);
    }

    @Override
    public void onProgress(DownloadFileInfo info, long downloadedBytes) {
        // The percentage uses long arithmetic: 3,000,000 of 12,000,000 bytes gives
        // 100*3,000,000/12,000,000 = 25.
        activity.mLoadButton.setProgress(100 * downloadedBytes / task.getFileLength());
    }

    @Override
    public void onComplete(DownloadFileInfo info) {
        StorePosterUseDetailActivity.refreshLoadButton(activity);
    }

    @Override
    public void onStop(DownloadFileInfo info, boolean paused, String error) {
        if (paused) {
            activity.mLoadButton.setStatus(DownloadState.PAUSE);
        } else {
            StorePosterUseDetailActivity.refreshLoadButton(activity);
        }
    }
}
