package org.ixvenex.ui;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

/**
 * Mirrors download progress onto the detail screen's progress bar and logs the outcome.
 */
public class StoreStickersDownloadListener extends DownloadListener {

  final StoreStickersDetailActivity activity;
  final DownloadTask task;

  public StoreStickersDownloadListener(StoreStickersDetailActivity activity, DownloadTask task) {
    this.activity = activity;
    this.task = task;
  }

    @Override
  public void onCompleted(final DownloadFileInfo task) {
    super.onCompleted(task);
    activity.progressBarView.setStatus(DownloadState.FINISH);
    // Success is logged only here, and failure only on a non-resumable error.
    cpeLog(1);
  }

  @Override
  public void onStarted(final DownloadFileInfo task) {
    super.onStarted(task);

    activity.progressBarView.setStatus(DownloadState.STARTING);
  }

  @Override
  public void onPending(final DownloadFileInfo task) {
    super.onPending(task);
  }

  @Override
  public void onError(final DownloadFileInfo task, boolean isresume, String errorMessage) {
    super.onError(task, isresume, errorMessage);
    // A resumable error shows as paused and is not logged as a failure.
    if(isresume) {
      activity.progressBarView.setStatus(DownloadState.PAUSE);
    } else {
      cpeLog(0);
    }
  }

  @Override
  public void onProgress(final DownloadFileInfo task,long progress) {
    super.onProgress(task,progress);

    // Uses the field task, not the record parameter that shadows it; 512 of 2048 gives 25.
    float percent = (progress * 100) / this.task.getTotalLength();
    activity.progressBarView.setProgress(percent);
  }

  // Reports the download result: 1 for success, 0 for failure
  private void cpeLog(int result) {
    Analytics.getInstance().logEvent("store_sticker_dl", this.task.getName(), String.valueOf(result));
  }

}
