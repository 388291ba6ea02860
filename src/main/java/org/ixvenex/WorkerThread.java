/*
 * Hands out one long-lived HandlerThread per name, so callers that share a name share one ordered
 * queue. get creates or revives the worker, post and remove queue and drop Runnables, and drain
 * blocks the caller until everything queued before it has run.
 */
package org.ixvenex;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Named background threads, one per name; work posted to a name runs there in order.
 */
public class WorkerThread {

    /**
     * Guarded only by the synchronized get, which is the sole reader and writer.
     */
    private static final Map<String, WorkerThread> threads = new HashMap<>();

    private final HandlerThread thread;
    private final Handler handler;

    private WorkerThread(String name) {
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * A worker whose thread has ended is replaced by a new one.
     */
    public static synchronized WorkerThread get(String name) {
        WorkerThread worker = threads.get(name);
        if (worker == null || !worker.thread.isAlive()) {
            worker = new WorkerThread(name);
            threads.put(name, worker);
        }
        return worker;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * Waits until the work posted so far has run.
     */
    public void drain() {
        // Called on the worker itself, the latch task would queue behind the current task and the
        // wait would never end.
        if (Looper.myLooper() == handler.getLooper()) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        // The queue runs in order, so this countdown runs only after every earlier task.
        handler.post(latch::countDown);
        try {
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and the method returns without waiting for the
            // queue.
            Thread.currentThread().interrupt();
        }
    }
}
