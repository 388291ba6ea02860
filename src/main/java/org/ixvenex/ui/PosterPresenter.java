/*
 * Maps StoreLoader's hooks onto a PosterListView. Start shows loading, an error reports failure, a
 * body is passed on as success, and done shows the content.
 */
package org.ixvenex.ui;

/**
 * Loads a poster list for a PosterListView.
 */
public class PosterPresenter extends StoreLoader<PosterListView> {

    @Override
    protected void onStart(PosterListView view) {
        view.showLoading();
    }

    @Override
    protected void onError(PosterListView view, String error) {
        view.onLoadFailed(error);
    }

    @Override
    protected void onData(PosterListView view, String body) {
        view.onLoadSuccess(body);
    }

    @Override
    protected void onDone(PosterListView view) {
        view.showContent();
    }
}
