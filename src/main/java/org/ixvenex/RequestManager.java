/*
 * Connects StoreLoader's life-cycle hooks to a RequestView, passing each hook unchanged to the
 * callback of the same meaning. When the hooks fire is decided by StoreLoader.
 */
package org.ixvenex;

import org.ixvenex.ui.StoreLoader;

/**
 * Loads sticker store JSON for a RequestView.
 */
public class RequestManager extends StoreLoader<RequestView> {

    @Override
    protected void onStart(RequestView view) {
        view.onRequestStart();
    }

    @Override
    protected void onError(RequestView view, String error) {
        view.onRequestError(error);
    }

    @Override
    protected void onData(RequestView view, String body) {
        view.onRequestSuccess(body);
    }

    @Override
    protected void onDone(RequestView view) {
        view.onRequestFinish();
    }
}
