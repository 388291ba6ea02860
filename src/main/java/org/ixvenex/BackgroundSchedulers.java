/*
 * One shared cached thread pool: it creates threads on demand and reuses idle ones, so a submitted
 * task never waits for a free thread.
 */
package org.ixvenex;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executor for background (I/O) work.
 */
public class BackgroundSchedulers {

    private static final Executor io = Executors.newCachedThreadPool();

    public static Executor io() {
        return io;
    }
}
