/*
 * Callbacks a poster list screen receives during a load: loading, success or failure, then
 * content.
 */
package org.ixvenex.ui;

/**
 * View of the poster list request.
 */
public interface PosterListView {
    void showLoading();

    void showContent();

    void onLoadFailed(String msg);

    void onLoadSuccess(String data);
}
