/*
 * Starts, resumes or pauses the sticker pack download for the detail activity's store item. If the
 * item is already downloaded, resume stores the sticker id in preferences and launches the sticker
 * screen. Otherwise it builds a DownloadTask for that item and acts on the downloader's status for
 * it. pause drops the item's md5 from the shared download-state map and toggles the download.
 */
package org.ixvenex.ui;

import org.ixvenex.DownloadPaths;
import com.drarerix.camera.activity.StoreStickersDetailActivity;

import it.camera.app.SweetApp;

public class StoreStickersDownloadCallback  implements DownloadController {

  final StoreStickersDetailActivity activity;

  public StoreStickersDownloadCallback(StoreStickersDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void resume() {
    if(activity.storeItem.isDownLoaded()) {
      PreferenceUtils.putString(SweetApp.getContext(),"pre_key_store_sticker_id",""+ StoreStickersDetailActivity.getStickerId(activity));
      StoreStickersHelper.launch(activity, StoreStickersDetailActivity.getStartFrom(activity));
    } else {
      //下载
      String downloadItemId = activity.storeItem.getType() + "/" + activity.storeItem.getId() + ".zip";
      DownloadTask task = new DownloadTask(downloadItemId,
          activity.storeItem.getZipUrl(),activity.storeItem.getFileMd5(),activity.storeItem.getFileLength(),
          0,0);
      int status = StoreStickersDetailActivity.getDownloader(activity).getStatus(task.getKey());
      String unzipFolder = DownloadPaths.getTargetPath(downloadItemId);
      // Files already in the unzip folder count as done, so the bar is set to FINISH and no
      // download starts, even though storeItem is not marked downloaded.
      if(StoreStickersDetailActivity.getDownloader(activity).isDownloaded(unzipFolder, task)) {
        activity.progressBarView.setStatus(DownloadState.FINISH);
        return;
      }

      // A true entry under the task's md5 asks for progress on the next fresh start and is removed
      // once used; a missing or false entry takes the plain start.
      Boolean showProgress = (Boolean) StoreStickersDetailActivity.getDownloadStates().get(task.getMd5());

      switch (status) {
        // Status -1 starts a new download, with both flags true only when progress was requested;
        // status 2 and every other value toggle the existing download.
        case -1:
          if (showProgress != null && showProgress) {
            StoreStickersDetailActivity.getDownloadStates().remove(task.getMd5());
            StoreStickersDetailActivity.downloadSticker(activity,task, true, true);
            break;
          }
          StoreStickersDetailActivity.downloadSticker(activity,task, false, false);
          break;
        case 2:
          StoreStickersDetailActivity.getDownloader(activity).toggleDownload(task.getKey());
          break;
        default:
          StoreStickersDetailActivity.getDownloader(activity).toggleDownload(task.getKey());
          break;
      }
    }
  }

  @Override public void pause() {
    // Clears the item's md5 entry from the map resume reads, then toggles the download under the
    // same type/id.zip string resume builds.
    StoreStickersDetailActivity.getDownloadStates().remove(activity.storeItem.getFileMd5());
    String downId = activity.storeItem.getType() + "/" + activity.storeItem.getId() + ".zip";
    StoreStickersDetailActivity.getDownloader(activity).toggleDownload(downId);
  }
}
