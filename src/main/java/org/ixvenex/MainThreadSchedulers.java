/*
 * Hands out an Executor that runs each task on the main thread by posting it to a Handler on the
 * main looper.
 */
package org.ixvenex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that runs work on the main thread.
 */
public class MainThreadSchedulers {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Executor main() {
        // execute returns at once, and the task runs later, even when the caller is already on the
        // main thread.
        return handler::post;
    }
}
