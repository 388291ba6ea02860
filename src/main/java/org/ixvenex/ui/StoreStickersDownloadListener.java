/*
 * Shows one sticker download task's state in the detail activity's progress bar and logs the
 * outcome to Analytics as store_sticker_dl with the task name. Each callback runs the superclass
 * handler first. Completion sets FINISH and logs 1. A resumable error only sets PAUSE, while a
 * non-resumable one logs 0 without changing the bar.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StoreStickersDownloadListener extends DownloadListener {

  final StoreStickersDetailActivity activity;
  final DownloadTask task;

  public StoreStickersDownloadListener(StoreStickersDetailActivity activity, DownloadTask task) {
    this.activity = activity;
    this.task = task;
  }

    @Override
  public void onCompleted(final DownloadFileInfo info) {
    super.onCompleted(info);
    activity.progressBarView.setStatus(DownloadState.FINISH);
    logDownloadResult(1);
  }

  @Override
  public void onStarted(final DownloadFileInfo info) {
    super.onStarted(info);

    activity.progressBarView.setStatus(DownloadState.STARTING);
  }

  @Override
  public void onPending(final DownloadFileInfo info) {
    super.onPending(info);
  }

  @Override
  public void onError(final DownloadFileInfo info, boolean resumable, String errorMessage) {
    super.onError(info, resumable, errorMessage);
    if(resumable) {
      activity.progressBarView.setStatus(DownloadState.PAUSE);
    } else {
      logDownloadResult(0);
    }
  }

  @Override
  public void onProgress(final DownloadFileInfo info,long progress) {
    super.onProgress(info,progress);

    // 512 of 2048 gives 25.
    float percent = (progress * 100) / this.task.getTotalLength();
    activity.progressBarView.setProgress(percent);
  }

  // Reports the download result: 1 for success, 0 for failure
  private void logDownloadResult(int result) {
    Analytics.getInstance().logEvent("store_sticker_dl", this.task.getName(), String.valueOf(result));
  }

}
