/*
 * Maps each StoreLoader hook to one RequestView call: start to showLoading, error to showError,
 * body to onDataLoaded, and done to showContent. The body is passed on as raw text.
 */
package org.ixvenex.ui;

/**
 * A StoreLoader for a RequestView: loading, then data and content, or an error.
 */
public class RequestViewLoader extends StoreLoader<RequestView> {

    @Override
    protected void onStart(RequestView view) {
        view.showLoading();
    }

    @Override
    protected void onError(RequestView view, String error) {
        view.showError(error);
    }

    @Override
    protected void onData(RequestView view, String body) {
        view.onDataLoaded(body);
    }

    @Override
    protected void onDone(RequestView view) {
        view.showContent();
    }
}
