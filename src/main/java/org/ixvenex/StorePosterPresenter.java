package org.ixvenex;

import org.ixvenex.ui.RequestView;
import org.ixvenex.ui.StoreHttp;

/**
 * Loads the poster categories for a RequestView. Results arrive on the main thread and are
 * dropped once detached.
 */
public class StorePosterPresenter {
    private RequestView view;
    private int generation;

    public void attach(RequestView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        generation++;
    }

    public void loadPosters(String url) {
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
                view.showError(error);
                return;
            }
            view.onDataLoaded(body);
            if (view != null) {
                view.showContent();
            }
        });
    }
}
