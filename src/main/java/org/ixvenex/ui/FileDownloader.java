/*
 * One shared instance keeps a table of live jobs by key. startDownload adds a Job and queues it on
 * a pool of three daemon threads, and stopDownload removes the job and raises its stopped flag. A
 * Job fetches into a .part file, checks it, renames it to the zip and unzips it, all under a lock
 * per localPath, so two jobs for one folder run one after the other. Every outcome is posted to
 * the main handler, which removes the table entry only if it still holds that job.
 */
package org.ixvenex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import it.camera.app.SweetApp;

/**
 * The store's download engine. A task's zip goes to localPath + ".zip" (a partial file is resumed
 * with a Range request), is checked against the task's length and md5 and unzipped into
 * localPath. Listeners hear of it on the main thread; a finished download also sends the local
 * broadcast "action_update_view". Keys and the task table are used on the main thread only.
 */
public class FileDownloader {
    private static FileDownloader instance;

    /**
     * An entry exists from startDownload until the job's final main-thread post or a stopDownload
     * call, so a key being present means waiting or running.
     */
    private final Map<String, Job> jobs = new HashMap<>();
    /**
     * One monitor per localPath, made on demand, so all jobs for the same folder share one lock.
     */
    private final Map<String, Object> locks = new HashMap<>();
    /**
     * At most three downloads run at once and further jobs wait in the queue; daemon threads do
     * not keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "store-download");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Bound to the main looper, so every posted listener call runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two first callers cannot create two instances with separate job tables.
     */
    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public static FileDownloader newInstance() {
        return getInstance();
    }

    /**
     * Starts the task unless one with this key is live. The two flags are accepted as the callers
     * pass them; a partial file is always resumed.
     */
    public void startDownload(String key, int kind, String localPath, DownloadTask task, boolean reset,
                              boolean later, DownloadListener listener) {
        // A second start for a live key is ignored and its listener hears nothing, so only the
        // first listener gets events.
        if (jobs.containsKey(key)) {
            return;
        }
        Job job = new Job(key, localPath, task, listener);
        jobs.put(key, job);
        // These two calls run on the caller's thread before the job is queued, so they arrive
        // ahead of onStart.
        listener.onWaiting(job.info);
        listener.onPending(job.info);
        executor.execute(job);
    }

    public void download(String key, int kind, String localPath, DownloadTask task, boolean reset,
                         boolean later, DownloadListener listener) {
        startDownload(key, kind, localPath, task, reset, later, listener);
    }

    /**
     * -1 when no task with this key is live, 2 while it is waiting or running.
     */
    public int getDownloadState(String key) {
        // Only two values are produced: 2 from startDownload until the job ends, and -1 otherwise,
        // including after a successful download.
        return jobs.containsKey(key) ? 2 : -1;
    }

    public int getStatus(String key) {
        return getDownloadState(key);
    }

    public int getState(String key) {
        return getDownloadState(key);
    }

    /**
     * Stops a live task; its partial file stays, so the next start resumes it.
     */
    public void stopDownload(String key) {
        // Removing the entry at once lets a new start create a fresh job while the old one winds
        // down; the old job's end posts compare by identity and leave the new entry alone.
        Job job = jobs.remove(key);
        if (job != null) {
            // A running job checks the flag between buffer reads, so it writes at most one more
            // buffer; either way it later reports onStop with paused true.
            job.stopped = true;
        }
    }

    public void pauseDownload(String key) {
        stopDownload(key);
    }

    public void toggleDownload(String key) {
        stopDownload(key);
    }

    public void cancel(String key) {
        stopDownload(key);
    }

    /**
     * True when the unzip folder exists and the kept zip has the task's length and md5.
     */
    public boolean isDownloaded(String localPath, DownloadTask task) {
        // Both the folder and the kept zip have to exist, and the zip is then checked as well.
        File zip = new File(localPath + ".zip");
        if (!new File(localPath).isDirectory() || !zip.isFile()) {
            return false;
        }
        try {
            // The whole zip is read to compute its hash.
            return matches(zip, task);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean isReady(String localPath, DownloadTask task) {
        return isDownloaded(localPath, task);
    }

    /** True when the file has the task's length and md5; an unset length or md5 is not checked. */
    private static boolean matches(File file, DownloadTask task) throws IOException {
        // Length 0 or less skips this test; a task length of 1000 against a 999-byte file fails
        // before any hashing.
        if (task.getFileLength() > 0 && file.length() != task.getFileLength()) {
            return false;
        }
        String md5 = task.getMd5();
        // The comparison ignores case, so an upper-case hex md5 matches the lower-case one built
        // here.
        return md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(md5(file));
    }

    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps each byte's leading zero, giving 32 hex characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static void unzip(File zip, File folder) throws IOException {
        StickerFileUtils.deleteFile(folder);
        // The trailing separator keeps the prefix test exact: with root "/a/b/", a path "/a/bc/x"
        // does not pass.
        String root = folder.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                // An entry whose canonical path leaves the folder, such as "../x", aborts the
                // whole unzip.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created for file entries because a zip does not have to list its
                // directories.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, so
                    // each file gets only its own bytes.
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        // If no entry created the folder, the unzip counts as failed.
        if (!folder.isDirectory()) {
            throw new IOException("empty zip");
        }
    }

    /**
     * Worker threads call this at the same time; without synchronized, two jobs could get
     * different locks for one path.
     */
    private synchronized Object lockFor(String path) {
        Object lock = locks.get(path);
        if (lock == null) {
            lock = new Object();
            locks.put(path, lock);
        }
        return lock;
    }

    private class Job implements Runnable {
        final String key;
        final String localPath;
        final DownloadTask task;
        final DownloadListener listener;
        final DownloadFileInfo info = new DownloadFileInfo();
        /**
         * volatile so that a stop set on the main thread is seen by the worker's read loop.
         */
        volatile boolean stopped;

        Job(String key, String localPath, DownloadTask task, DownloadListener listener) {
            this.key = key;
            this.localPath = localPath;
            this.task = task;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A second job for the same localPath, for example one started after a stop, waits
            // here until the first has left, so the two never write the same .part file together.
            synchronized (lockFor(localPath)) {
                File zip = new File(localPath + ".zip");
                File part = new File(localPath + ".zip.part");
                // Tells an IOException from unzip, after which the zip is removed, apart from a
                // fetch error, after which the .part file is kept for resuming.
                boolean unzipping = false;
                try {
                    // Posted before any progress, and the handler keeps posting order, so
                    // listeners see onStart first.
                    post(() -> {
                        listener.onStart(info);
                        listener.onStarted(info);
                    });
                    // The .part file's folder has to exist before FileOutputStream opens the file.
                    part.getParentFile().mkdirs();
                    if (!stopped) {
                        fetch(part);
                    }
                    // Checked again because fetch returns normally when stopped mid-stream; a stop
                    // is reported as paused with an empty error.
                    if (stopped) {
                        finish(true, "");
                        return;
                    }
                    // A wrong size or md5 throws IllegalStateException, whose handler deletes
                    // .part, so the next start downloads from zero instead of resuming bad data.
                    if (!matches(part, task)) {
                        throw new IllegalStateException("size or md5 mismatch");
                    }
                    // The old zip is removed first so the rename does not depend on replacing an
                    // existing file.
                    zip.delete();
                    if (!part.renameTo(zip)) {
                        throw new IllegalStateException("cannot keep " + zip);
                    }
                    unzipping = true;
                    unzip(zip, new File(localPath));
                    post(() -> {
                        // Removed only if this job is still the entry, so a newer job under the
                        // same key stays.
                        if (jobs.get(key) == this) {
                            jobs.remove(key);
                        }
                        listener.onComplete(info);
                        listener.onCompleted(info);
                        // Sent on the main thread after both completion callbacks.
                        LocalBroadcastManager.getInstance(SweetApp.getContext())
                                .sendBroadcast(new Intent("action_update_view"));
                    });
                } catch (IOException e) {
                    // A failed unzip removes both the zip and the half-filled folder; no partial
                    // data is left to resume, so paused is false.
                    if (unzipping) {
                        zip.delete();
                        StickerFileUtils.deleteFile(new File(localPath));
                        finish(false, String.valueOf(e.getMessage()));
                    } else {
                        // Network or file errors before the unzip keep .part and report paused
                        // true, so the next start resumes with a Range request.
                        finish(true, String.valueOf(e.getMessage()));
                    }
                } catch (IllegalStateException e) {
                    // Reached on a size or md5 mismatch or a failed rename; the .part file is
                    // discarded.
                    part.delete();
                    finish(false, e.getMessage());
                }
            }
        }

        /** Appends the rest of the zip to part. */
        private void fetch(File part) throws IOException {
            // Bytes already on disk from an earlier run; this is the resume point.
            long have = part.length();
            // When .part already holds the full length, nothing is fetched and the check in run
            // decides; with an unknown length a request is always made.
            if (task.getFileLength() > 0 && have >= task.getFileLength()) {
                return;
            }
            HttpURLConnection connection = StoreHttp.open(task.getUrl());
            try {
                if (have > 0) {
                    // With 4096 bytes already kept this sends "bytes=4096-", asking for the rest.
                    connection.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = connection.getResponseCode();
                // A 200 means the server sent the whole file, so have goes back to 0 and the
                // stream overwrites .part instead of appending.
                if (code == HttpURLConnection.HTTP_OK) {
                    have = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                // Append mode follows have > 0, so only a 206 with bytes already kept appends.
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part, have > 0)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // The stop flag is tested before each read; when it is set, the loop ends and
                    // fetch returns normally.
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        have += n;
                        // A final copy for the lambda. Each buffer posts one progress event with
                        // the running total, which includes resumed bytes.
                        final long now = have;
                        post(() -> listener.onProgress(info, now));
                    }
                }
            } finally {
                // Runs on success, stop and error alike.
                connection.disconnect();
            }
        }

        /** paused: the partial file is kept and a new start resumes it. */
        private void finish(final boolean paused, final String error) {
            // Every stop or failure sends both onStop and onError with the same flag and text.
            post(() -> {
                if (jobs.get(key) == this) {
                    jobs.remove(key);
                }
                listener.onStop(info, paused, error);
                listener.onError(info, paused, error);
            });
        }

        private void post(Runnable runnable) {
            // Handler posts run in the order they were made, so events reach the listener in
            // sequence.
            mainHandler.post(runnable);
        }
    }
}
