package org.ixvenex.ui;

/**
 * What a download listener is told about its task: the key and the bytes done so far.
 */
public class DownloadFileInfo {
    private final DownloadTask task;
    private final long downloaded;

    public DownloadFileInfo(DownloadTask task, long downloaded) {
        this.task = task;
        this.downloaded = downloaded;
    }

    public DownloadTask getTask() {
        return task;
    }

    public String getKey() {
        return task.getKey();
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return task.getFileLength();
    }
}
