/*
 * Every method has an empty body, so a subclass overrides only the events it needs. FileDownloader
 * calls onWaiting and onPending directly from startDownload and posts the rest through the main
 * looper in order.
 */
package org.ixvenex.ui;

/**
 * Download events, delivered on the main thread. The engine calls both names of each event, so a
 * subclass overrides whichever set it uses.
 */
public abstract class DownloadListener {

    public void onStart(DownloadFileInfo info) {
    }

    public void onStarted(DownloadFileInfo info) {
    }

    public void onWaiting(DownloadFileInfo info) {
    }

    public void onPending(DownloadFileInfo info) {
    }

    public void onProgress(DownloadFileInfo info, long downloadedBytes) {
    }

    public void onComplete(DownloadFileInfo info) {
    }

    public void onCompleted(DownloadFileInfo info) {
    }

    /** paused is true when the partial file is kept and a new start resumes it. */
    public void onStop(DownloadFileInfo info, boolean paused, String error) {
    }

    /**
     * resumable carries the same value that onStop received as paused.
     */
    public void onError(DownloadFileInfo info, boolean resumable, String error) {
    }
}
