/*
 * Listens to one DownloadTask started from the sticker strip. Each outcome updates the static
 * download-state map kept by StickerHorizontalGroup, then finds the matching strip entry and
 * refreshes the group's adapter.
 */
package org.ixvenex;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

import org.ixvenex.ui.DownloadFileInfo;
import org.ixvenex.ui.DownloadListener;
import org.ixvenex.ui.DownloadTask;

/**
 * Download of a recommended pack from the sticker strip: the entry goes idle at the end; a download
 * that stopped with its partial file kept is remembered, so the next tap resumes it.
 */
public class DownloadCallback extends DownloadListener {

    final StickerHorizontalGroup group;
    final DownloadTask task;

    public DownloadCallback(StickerHorizontalGroup group, DownloadTask task) {
        this.group = group;
        this.task = task;
    }

    @Override
    public void onCompleted(DownloadFileInfo info) {
        // On success the remembered entry is dropped, so a later tap is not treated as a resume.
        StickerHorizontalGroup.getDownloadStates().remove(task.getDownloadKey());
        StickerItem item = findItem();
        if (item != null) {
            item.setDownloadState(3);
            // Both outcomes set state 3; only a resumable error leaves hasDownload true.
            item.setHasDownload(false);
            group.adapter.refresh();
        }
    }

    @Override
    public void onError(DownloadFileInfo info, boolean resumable, String error) {
        if (resumable) {
            // A non-resumable error leaves the map as it was.
            StickerHorizontalGroup.getDownloadStates().put(task.getDownloadKey(), true);
        }
        StickerItem item = findItem();
        if (item != null) {
            item.setDownloadState(3);
            item.setHasDownload(resumable);
            group.adapter.refresh();
        }
    }

    /**
     * Scans the adapter's items for the one whose recommend type and id form the task id, e.g.
     * type "sticker" and id 5 give "sticker/5.zip". The first match wins; with no match it returns
     * null and only the map changes.
     */
    private StickerItem findItem() {
        for (StickerItem item : group.adapter.items) {
            if (item.getRecommend() != null && task.getTaskId().equals(
                    item.getRecommend().getType() + "/" + item.getRecommend().getId() + ".zip")) {
                return item;
            }
        }
        return null;
    }
}
