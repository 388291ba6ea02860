/*
 * Drives the font detail screen's single download button. resume either applies an already
 * downloaded font, by saving or broadcasting its id and closing the store screens, or toggles the
 * download: it starts a stopped download and pauses one in any other state. pause drops the item's
 * one-shot plugin flag and pauses by the same type/id.zip path, so both methods must build that
 * path the same way.
 */
package org.ixvenex.ui;

import org.ixvenex.DownloadPaths;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;

public class FontDownloadCallback implements DownloadController {

    final StoreFontDetailActivity activity;

    public FontDownloadCallback(final StoreFontDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resume() {
        if (StoreFontDetailActivity.getItem(activity).isDownLoaded()) {
            // A start-from of 0 or less saves the font id as a preference and opens photo
            // selection; larger values skip this and rely only on the broadcast below.
            if (StoreFontDetailActivity.getStartFrom(activity) <= 0) {
                PreferenceUtils.putString(it.camera.app.SweetApp.getContext(), "pre_key_store_font_id", "" + StoreFontDetailActivity.getItemId(activity));
                PhotoSelectActivity.startFrom(activity, "from_font_store");
            }
            ActivityStackManager.getInstance().finishActivity(StoreFontListActivity.class);
            Intent intent = new Intent();
            intent.putExtra("download_item_id", StoreFontDetailActivity.getItemId(activity));
            // A start-from of 16 sends the camera font action; every other value, 0 included,
            // sends the edit action.
            intent.setAction(StoreFontDetailActivity.getStartFrom(activity) == 16
                    ? "ACTION_CAMERA_FONT" : "ACTION_EDIT_FONT");
            LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(intent);

            activity.finish();
        } else {
            String path = StoreFontDetailActivity.getItem(activity).getType() + "/" +
                    StoreFontDetailActivity.getItem(activity).getId() + ".zip";
            final DownloadTask taskInfo = new DownloadTask(path,
                    StoreFontDetailActivity.getItem(activity).getZipUrl(), StoreFontDetailActivity.getItem(activity).getFileMd5(),
                    StoreFontDetailActivity.getItem(activity).getFileLength(), 0, 0);

            int state = StoreFontDetailActivity.getDownloader(activity).getDownloadState(taskInfo.getPath());
            // If the downloader already accepts the file at the target path for this task, it is
            // only marked finished and not downloaded again.
            if (StoreFontDetailActivity.getDownloader(activity).isDownloaded(DownloadPaths.getTargetPath(path), taskInfo)) {
                activity.mDownLoadBottomProgress.setStatus(DownloadState.FINISH);
            } else {

                // Plugin flags are keyed by file md5. A set flag is consumed here, so only the
                // next start runs as a plugin and forced.
                Boolean isPlugin = (Boolean) StoreFontDetailActivity.getDownloadFlags().get(taskInfo.getMd5());
                switch (state) {
                    // State -1 starts the download; any other state, 2 included, pauses it.
                    case -1:
                        if (isPlugin != null && isPlugin) {
                            StoreFontDetailActivity.getDownloadFlags().remove(taskInfo.getMd5());
                            StoreFontDetailActivity.startDownloadTask(activity, taskInfo, true, true);
                        } else {
                            StoreFontDetailActivity.startDownloadTask(activity, taskInfo, false, false);
                        }
                        break;

                    case 2:
                    default:
                        StoreFontDetailActivity.getDownloader(activity).pauseDownload(taskInfo.getPath());
                        break;
                }
            }
        }
    }

    @Override
    public void pause() {
        // Clearing the flag stops a later resume from starting this file as a forced plugin
        // download.
        StoreFontDetailActivity.getDownloadFlags().remove(StoreFontDetailActivity.getItem(activity).getFileMd5());
        String path = StoreFontDetailActivity.getItem(activity).getType() + "/" +
                StoreFontDetailActivity.getItem(activity).getId() + ".zip";
        StoreFontDetailActivity.getDownloader(activity).pauseDownload(path);
    }
}
