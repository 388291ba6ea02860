/*
 * Adapts StoreLoader's callbacks to a StoreView: start shows the spinner, an error passes its
 * message on, a body is handed over as raw text, and completion reveals the content.
 */
package org.ixvenex.ui;

/**
 * Loads the store home JSON for a StoreView.
 */
public class StorePresenter extends StoreLoader<StoreView> {

    @Override
    protected void onStart(StoreView view) {
        view.showLoading();
    }

    @Override
    protected void onError(StoreView view, String error) {
        view.onLoadFailed(error);
    }

    @Override
    protected void onData(StoreView view, String body) {
        view.onDataLoaded(body);
    }

    @Override
    protected void onDone(StoreView view) {
        view.showContent();
    }
}
