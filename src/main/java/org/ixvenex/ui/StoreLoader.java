/*
 * Abstract base that pairs one attached view with StoreHttp requests. Subclasses implement
 * onStart, onError, onData and onDone, which all run on the main thread.
 */
package org.ixvenex.ui;

/**
 * Loads store JSON for one view. Results arrive on the main thread and are dropped once the view
 * is detached; each loader maps the steps onto its view's callbacks.
 */
public abstract class StoreLoader<V> {
    protected V view;
    /**
     * Counts both loads and detaches; a response is applied only if its token still equals this
     * count.
     */
    private int generation;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // Raising the count also voids any request still in flight, so a view attached later never
        // receives stale results.
        generation++;
    }

    public void load(String url) {
        if (view == null) {
            return;
        }
        onStart(view);
        // Only the newest load wins: load A takes token 1, load B takes token 2, and A's late
        // reply is dropped.
        final int token = ++generation;
        StoreHttp.getAsync(url, (body, error) -> {
            if (view == null || token != generation) {
                return;
            }
            if (body == null) {
                onError(view, error);
                return;
            }
            onData(view, body);
            // onData may lead to a detach, so the view is checked again before onDone; onDone
            // follows successful data only.
            if (view != null) {
                onDone(view);
            }
        });
    }

    protected abstract void onStart(V view);

    protected abstract void onError(V view, String error);

    protected abstract void onData(V view, String body);

    protected abstract void onDone(V view);
}
