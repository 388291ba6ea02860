package org.ixvenex.ui;

/**
 * Loads a poster list for a PosterListView. Results arrive on the main thread and are dropped
 * once the view is detached.
 */
public class PosterPresenter {
    private PosterListView view;
    private int generation;

    public void attachView(PosterListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        generation++;
    }

    public void load(String url) {
        if (view == null) {
            return;
        }
        view.showLoading();
        final int token = ++generation;
        StoreHttp.getAsync(url, (body, error) -> {
            if (view == null || token != generation) {
                return;
            }
            if (body == null) {
                view.onLoadFailed(error);
                return;
            }
            view.onLoadSuccess(body);
            if (view != null) {
                view.showContent();
            }
        });
    }
}
