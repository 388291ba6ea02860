/*
 * Runs FileDownloader against a local store server that setUp starts and reads font item 201's
 * metadata from; download() starts one task and blocks until the listener logs a completion or a
 * stop. The tests cover resuming a .zip.part file, size and MD5 checks before unzipping, the
 * view-update broadcast, deleting refused files, a resumable stop when the server cannot be
 * reached, and isDownLoaded turning false once the saved zip changes.
 */
package org.ixvenex.ui;

import static com.drarerix.camera.Fixtures.waitUntil;
import static org.ixvenex.ui.StickerFileUtils.deleteFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.drarerix.camera.beans.store.StoreItemBean;

import org.ixvenex.DownloadPaths;
import org.ixvenex.server.StoreServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Logs each callback as a short string; onStop records whether the download was left paused
     * for resuming, giving "stop true" or "stop false".
     */
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onStart(DownloadFileInfo info) {
            events.add("start");
        }

        @Override
        public void onProgress(DownloadFileInfo info, long bytes) {
            events.add("progress " + bytes);
        }

        @Override
        public void onComplete(DownloadFileInfo info) {
            events.add("complete");
        }

        @Override
        public void onStop(DownloadFileInfo info, boolean paused, String error) {
            events.add("stop " + paused);
        }
    };
    private StoreItemBean font;
    private String path;

    @Before
    public void setUp() throws Exception {
        StoreServer.start();
        font = JsonUtils.fromJson(StoreHttp.get("https://api.store-server.example/api/font/201"), StoreItemBean.class);
        // A folder path: the tests expect the zip at path + .zip, the partial file at path +
        // .zip.part and the unzipped files inside the folder.
        path = DownloadPaths.getTargetPath("font/201.zip");
    }

    @After
    public void tearDown() {
        StoreServer.stop();
        // Removes the whole download root so no partial or finished file carries over to the next
        // test.
        deleteFile(new File(DownloadPaths.getTargetPath("")));
    }

    private void download(String md5, long length) throws InterruptedException {
        DownloadTask task = new DownloadTask("font/201.zip", font.getZipUrl(), md5, length, 0, 0);
        FileDownloader.getInstance().startDownload(task.getKey(), 2, path, task, false, false, listener);
        // Read right after starting, before the worker can finish; once a task ends the tests
        // expect -1.
        assertEquals(2, FileDownloader.getInstance().getDownloadState(task.getKey()));
        // Any final event ends the wait, so a failed download is reported by the asserts instead
        // of hanging.
        waitUntil(() -> events.contains("complete") || events.contains("stop true") || events.contains("stop false"));
    }

    private byte[] serverZip() throws Exception {
        HttpURLConnection connection = StoreHttp.open(font.getZipUrl());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void resumesPartialFileThenChecksUnzipsAndBroadcasts() throws Exception {
        byte[] zip = serverZip();
        assertEquals(font.getFileLength(), zip.length);
        // The first 100000 bytes give the downloader a partial file to resume from.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path + ".zip.part")) {
            out.write(zip, 0, 100000);
        }
        final int[] updates = {0};
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                updates[0]++;
            }
        }, new IntentFilter("action_update_view"));

        download(font.getFileMd5(), font.getFileLength());

        assertEquals("complete", events.get(events.size() - 1));
        long firstProgress = Long.parseLong(events.get(1).substring("progress ".length()));
        // events.get(1) is the first progress after start; a count above 100000 shows the transfer
        // continued from the partial file instead of restarting at zero.
        assertTrue("resumed at " + firstProgress, firstProgress > 100000);
        assertEquals(1, updates[0]);
        assertTrue(FileDownloader.getInstance().isDownloaded(path, new DownloadTask("font/201.zip", null,
                font.getFileMd5(), font.getFileLength(), 0, 0)));
        byte[] ttf = Files.readAllBytes(new File("stubs/storedata/files/font.ttf").toPath());
        assertTrue(java.util.Arrays.equals(ttf, Files.readAllBytes(new File(path, "201/201.ttf").toPath())));
        assertEquals(-1, FileDownloader.getInstance().getDownloadState("font/201.zip"));
    }

    @Test
    public void wrongMd5IsRefusedAndRemoved() throws Exception {
        // A digest unlike the served file's must end in a stop that cannot resume and in every
        // written file being deleted.
        download("00000000000000000000000000000000", font.getFileLength());
        assertTrue(events.contains("stop false"));
        assertFalse(new File(path).exists());
        assertFalse(new File(path + ".zip").exists());
        assertFalse(new File(path + ".zip.part").exists());
        assertFalse(font.isDownLoaded());
    }

    @Test
    public void wrongSizeIsRefused() throws Exception {
        download(font.getFileMd5(), font.getFileLength() + 1);
        assertTrue(events.contains("stop false"));
        assertFalse(new File(path).exists());
        assertFalse(font.isDownLoaded());
    }

    @Test
    public void serverDownStopsResumably() throws Exception {
        // Points the store at a local port where no server listens, which must give a resumable
        // stop.
        System.setProperty("store.server", "http://127.0.0.1:1");
        download(font.getFileMd5(), font.getFileLength());
        assertTrue(events.contains("stop true"));
        assertEquals(-1, FileDownloader.getInstance().getDownloadState("font/201.zip"));
    }

    @Test
    public void damagedZipOnDiskIsNoLongerDownloaded() throws Exception {
        download(font.getFileMd5(), font.getFileLength());
        assertTrue(font.isDownLoaded());
        // Flips one bit of byte 100 so the length still matches and only the MD5 check can catch
        // the change.
        try (RandomAccessFile file = new RandomAccessFile(path + ".zip", "rw")) {
            file.seek(100);
            int b = file.read();
            file.seek(100);
            file.write(b ^ 1);
        }
        assertFalse(font.isDownLoaded());
        try (RandomAccessFile file = new RandomAccessFile(path + ".zip", "rw")) {
            // Then shortens the file by one byte so the length no longer matches either.
            file.setLength(file.length() - 1);
        }
        assertFalse(font.isDownLoaded());
    }
}
