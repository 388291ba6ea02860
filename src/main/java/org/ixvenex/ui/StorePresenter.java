package org.ixvenex.ui;

/**
 * Loads the store home JSON for a StoreView. Results arrive on the main thread and are dropped
 * once the view is detached.
 */
public class StorePresenter {
    private StoreView view;
    private int generation;

    public void attachView(StoreView view) {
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
            view.onDataLoaded(body);
            if (view != null) {
                view.showContent();
            }
        });
    }
}
