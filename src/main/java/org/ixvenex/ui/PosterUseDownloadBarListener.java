/*
 * Controller for the big view's button, acting on the poster at activity.position. resume either
 * uses a downloaded poster or toggles its download. pause removes the poster's md5 flag and stops
 * its download. The file name type/id.zip is the key shared with the FileDownloader for both state
 * checks and stops.
 */
package org.ixvenex.ui;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.SimplePosterActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Button of the poster big view: uses the current poster when it is on the device (the poster
 * screen with the photos already picked, else the picker for its photo count), otherwise starts
 * or stops its download.
 */
public class PosterUseDownloadBarListener implements DownloadController {

    final StorePosterUseDetailActivity activity;

    public PosterUseDownloadBarListener(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resume() {
        // With no posters there is nothing at position to act on.
        if (activity.posters == null || activity.posters.isEmpty()) {
            return;
        }
        StoreItemBean poster = activity.posters.get(activity.position);
        if (poster.isDownLoaded()) {
            // A from-type of 1 opens the poster screen with the stored photos. Any other value
            // opens the picker, asking for the number of photos given by the poster type, parsed
            // with parseInt.
            if (StorePosterUseDetailActivity.getFromType(activity) == 1) {
                SimplePosterActivity.startWithPoster(activity, StorePosterUseDetailActivity.getSelectedPhotos(), poster.getId());
            } else {
                PhotoSelectActivity.startForCollage(activity, Integer.parseInt(poster.getPosterType()), poster.getId());
            }
            return;
        }
        // For example, type 3 and id 42 give 3/42.zip.
        String fileName = poster.getType() + "/" + poster.getId() + ".zip";
        DownloadTask task = new DownloadTask(fileName, poster.getZipUrl(), poster.getFileMd5(), poster.getFileLength(), 0L, 0);
        FileDownloader downloader = StorePosterUseDetailActivity.getDownloader(activity);
        // A state of -1 is treated as not running, so resume starts the task; any other state
        // makes it stop the download instead.
        if (downloader.getDownloadState(fileName) == -1) {
            // The md5 flag is removed as it is read; a missing or false entry starts the download
            // with both flags false.
            Boolean reset = (Boolean) StorePosterUseDetailActivity.getMd5Flags().remove(task.getFileMd5());
            boolean flag = reset != null && reset;
            StorePosterUseDetailActivity.startDownload(activity, task, flag, flag);
        } else {
            downloader.stopDownload(fileName);
        }
    }

    @Override
    public void pause() {
        StoreItemBean poster = activity.posters.get(activity.position);
        StorePosterUseDetailActivity.getMd5Flags().remove(poster.getFileMd5());
        StorePosterUseDetailActivity.getDownloader(activity).stopDownload(poster.getType() + "/" + poster.getId() + ".zip");
    }
}
