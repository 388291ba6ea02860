/*
 * Builder-style carrier: just stores the value, subscribeOn and observeOn swap the executors and
 * return the same object, and subscribe runs the callback. Both executors default to running
 * inline on the calling thread.
 */
package org.ixvenex;

import org.ixvenex.ui.ResultCallback;

import java.util.concurrent.Executor;

/**
 * Hands one value to a callback: taken on the subscribeOn executor, delivered on the observeOn one.
 */
public class AsyncFlow<T> {

    private final T value;
    private Executor subscribeOn = Runnable::run;
    private Executor observeOn = Runnable::run;

    private AsyncFlow(T value) {
        this.value = value;
    }

    public static <T> AsyncFlow<T> just(T value) {
        return new AsyncFlow<>(value);
    }

    public AsyncFlow<T> subscribeOn(Executor executor) {
        this.subscribeOn = executor;
        return this;
    }

    public AsyncFlow<T> observeOn(Executor executor) {
        this.observeOn = executor;
        return this;
    }

    public void subscribe(final ResultCallback<T> callback) {
        // Two hand-offs: the subscribeOn task's only job is to post the callback to observeOn.
        // With both defaults, the callback runs synchronously inside subscribe.
        subscribeOn.execute(() -> observeOn.execute(() -> callback.onResult(value)));
    }
}
