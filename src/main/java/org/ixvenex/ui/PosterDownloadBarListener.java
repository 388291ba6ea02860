/*
 * Download controller behind the poster list's bottom bar. resume starts downloads for the checked
 * posters only when at least one is checked. pause hands off to the activity's deleteCheckedFiles.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.StorePosterDetailListActivity;

/**
 * Bottom bar of the poster list: downloads the checked posters, or stops them.
 */
public class PosterDownloadBarListener implements DownloadController {

    final StorePosterDetailListActivity activity;

    public PosterDownloadBarListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resume() {
        if (StorePosterDetailListActivity.getCheckedCount(activity) > 0) {
            StorePosterDetailListActivity.startDownloads(activity);
        }
    }

    @Override
    public void pause() {
        StorePosterDetailListActivity.deleteCheckedFiles(activity);
    }
}
