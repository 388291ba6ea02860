package org.ixvenex;

import org.ixvenex.ui.StoreHttp;

/**
 * Loads sticker store JSON for a RequestView. Results arrive on the main thread and are dropped
 * once the view is detached.
 */
public class RequestManager {
    private RequestView view;
    private int generation;

    public void attachView(RequestView view) {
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
        view.onRequestStart();
        final int token = ++generation;
        StoreHttp.getAsync(url, (body, error) -> {
            if (view == null || token != generation) {
                return;
            }
            if (body == null) {
                view.onRequestError(error);
                return;
            }
            view.onRequestSuccess(body);
            if (view != null) {
                view.onRequestFinish();
            }
        });
    }
}
