/*
 * Tracks a batch of poster downloads on the list's bottom progress view, using counters kept on
 * StorePosterDetailListActivity. Each completed file raises the downloaded count, and the bar
 * shows downloaded over checked until the count reaches the checked total.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.StorePosterDetailListActivity;

/**
 * Shows the batch download of the poster list on its bottom bar as downloaded/checked.
 */
public class PosterListDownloadCallback extends DownloadListener {

    final StorePosterDetailListActivity activity;
    final DownloadTask task;

    public PosterListDownloadCallback(StorePosterDetailListActivity activity, DownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onStart(DownloadFileInfo info) {
        activity.mBottomProgressView.setStatus(DownloadState.STARTING);
        showRatio();
    }

    @Override
    public void onComplete(DownloadFileInfo info) {
        // The count is raised before the comparison, so with 3 posters checked, the third
        // completion sees 3 >= 3 and shows FINISH.
        StorePosterDetailListActivity.getAndIncrementDownloadedCount(activity);
        if (StorePosterDetailListActivity.getDownloadedCount(activity) >= StorePosterDetailListActivity.getCheckedCount(activity)) {
            activity.mBottomProgressView.setStatus(DownloadState.FINISH);
        } else {
            showRatio();
        }
        // The tile list refreshes after every completion, whether or not the batch is done.
        StorePosterDetailListActivity.refreshAdapter(activity);
    }

    @Override
    public void onStop(DownloadFileInfo info, boolean paused, String error) {
        if (paused) {
            activity.mBottomProgressView.setStatus(DownloadState.PAUSE);
        } else {
            activity.mBottomProgressView.setStatus(DownloadState.NOT_START);
            // A stop that is not a pause resets the bar to NOT_START and has the activity redraw
            // the bottom progress.
            StorePosterDetailListActivity.refreshBottomProgress(activity);
        }
    }

    private void showRatio() {
        int checked = StorePosterDetailListActivity.getCheckedCount(activity);
        // With nothing checked the ratio is skipped, which avoids a denominator of 0.
        if (checked > 0) {
            activity.mBottomProgressView.setProgressRatio(StorePosterDetailListActivity.getDownloadedCount(activity), checked);
        }
    }
}
