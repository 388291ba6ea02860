/*
 * Mirrors one font download's lifecycle onto the detail screen's bottom progress bar and logs the
 * outcome. Completion logs 1 with the task URL. A stop that is not a pause logs 0 and leaves the
 * bar's status as it was.
 */
package org.ixvenex.ui;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

public class FontDownloadListener extends DownloadListener {

    final StoreFontDetailActivity activity;
    final DownloadTask task;

    public FontDownloadListener(final StoreFontDetailActivity activity, final DownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onComplete(DownloadFileInfo info) {
        super.onComplete(info);
        activity.mDownLoadBottomProgress.setStatus(DownloadState.FINISH);

        Analytics.getInstance().logEvent("store_font_dl", task.getUrl(), String.valueOf(1));

    }

    @Override
    public void onStart(DownloadFileInfo info) {
        super.onStart(info);
        activity.mDownLoadBottomProgress.setStatus(DownloadState.STARTING);
    }

    @Override
    public void onWaiting(DownloadFileInfo info) {
        super.onWaiting(info);
    }

    @Override
    public void onProgress(DownloadFileInfo info, long downloadedBytes) {
        super.onProgress(info, downloadedBytes);

        // Computed in long arithmetic, so the fraction is dropped before the float conversion:
        // 1500 of 4000 bytes gives 37, not 37.5. A file length of 0 throws ArithmeticException.
        float progress = 100 * downloadedBytes / task.getFileLength();
        activity.mDownLoadBottomProgress.setProgress(progress);

    }

    @Override
    public void onStop(DownloadFileInfo downloadFileInfo, boolean paused, String error) {
        super.onStop(downloadFileInfo, paused, error);

        if (paused) {
            activity.mDownLoadBottomProgress.setStatus(DownloadState.PAUSE);
        } else {
            Analytics.getInstance().logEvent("store_font_dl", task.getUrl(), String.valueOf(0));
        }
    }
}
