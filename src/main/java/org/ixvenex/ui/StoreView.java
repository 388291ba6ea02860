/*
 * Screen contract onto which StorePresenter maps StoreLoader's start, data, error and done
 * callbacks.
 */
package org.ixvenex.ui;

/**
 * View of the store home: loading, then data and content, or a failure.
 */
public interface StoreView {
    void showLoading();

    void showContent();

    void onLoadFailed(String msg);

    void onDataLoaded(String msg);
}
