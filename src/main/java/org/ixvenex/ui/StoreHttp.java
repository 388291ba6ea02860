/*
 * Runs HTTP GETs for store JSON, both blocking and in the background, and passes every URL through
 * rewrite first. get reads the whole body as UTF-8 and throws on non-2xx codes. getAsync runs get
 * on a shared pool of daemon threads and delivers the body or the error on the main thread.
 */
package org.ixvenex.ui;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The store's one URL rewrite and its HTTP GET. With the system property "store.server" set, the
 * scheme and host of every https://api.*.example URL are replaced by its value.
 */
public class StoreHttp {

    public interface Callback {
        /** body is null when the request failed; error then says why. */
        void onResult(String body, String error);
    }

    /**
     * A cached pool reuses idle threads and grows with the number of concurrent requests; daemon
     * threads do not keep the process alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "store-http");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Bound to the main looper when the class loads, so results always reach the main thread,
     * whatever thread called getAsync.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String rewrite(String url) {
        String server = System.getProperty("store.server");
        // When the property is missing or empty, or the url is null, the url comes back unchanged.
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        // A trailing slash is dropped because the url's path keeps its own leading slash after the
        // replacement.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // Only a prefix at the very start matches: https, then api., then any host part without a
        // slash, then .example. Other urls, and any port or path after .example, are kept as they
        // are.
        return url.replaceFirst("^https://api\\.[^/]*\\.example", server);
    }

    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(rewrite(url)).openConnection();
        // Connect timeout is 10 s and read timeout is 15 s, so a stalled request fails as an
        // IOException instead of hanging.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        return connection;
    }

    public static String get(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            int code = connection.getResponseCode();
            // Integer division tests the hundreds digit, so 204 passes while 304 and 404 throw,
            // the latter with the message HTTP 404.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // This method blocks the calling thread; on Android, network access has to stay off
            // the main thread, as getAsync arranges.
            return out.toString("UTF-8");
        } finally {
            // Disconnect runs both on success and on failure.
            connection.disconnect();
        }
    }

    public static void getAsync(final String url, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    body = get(url);
                } catch (IOException e) {
                    // Only IOException is caught. String.valueOf turns a null message into the
                    // text null, so error is never null when body is null.
                    error = String.valueOf(e.getMessage());
                }
                // Copied into finals for the posted runnable; exactly one of the two is non-null.
                final String result = body;
                final String err = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result, err);
                    }
                });
            }
        });
    }
}
