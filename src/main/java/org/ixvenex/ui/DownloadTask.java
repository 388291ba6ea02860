/*
 * Immutable holder whose getters are aliases: six return the path, two the md5 and two the length,
 * so callers using any of these names read the same values.
 */
package org.ixvenex.ui;

/**
 * One store download: the relative zip path ("<type>/<id>.zip", also the task key), its URL, and
 * the zip's md5 and length as the server gives them.
 */
public class DownloadTask {
    private String path;
    private String url;
    private String md5;
    private long length;

    public DownloadTask(String path, String url, String md5, long length, long done, int status) {
        this.path = path;
        this.url = url;
        this.md5 = md5;
        this.length = length;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return path;
    }

    public String getName() {
        return path;
    }

    public String getKey() {
        return path;
    }

    public String getTaskId() {
        return path;
    }

    public String getDownloadKey() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null or empty md5 turns off the md5 check in FileDownloader.matches.
     */
    public String getMd5() {
        return md5;
    }

    public String getFileMd5() {
        return md5;
    }

    /**
     * A length of 0 or less means unknown: FileDownloader then skips the size check and always
     * sends a request instead of treating the file as complete.
     */
    public long getFileLength() {
        return length;
    }

    public long getTotalLength() {
        return length;
    }
}
