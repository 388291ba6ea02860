/*
 * Generic single-method callback that is handed one value of type T when a flow finishes.
 */
package org.ixvenex.ui;

/**
 * Receives the result of an AsyncFlow.
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
