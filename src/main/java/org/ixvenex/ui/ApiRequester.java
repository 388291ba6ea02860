package org.ixvenex.ui;

/**
 * Issues one store request for a RequestView. Results arrive on the main thread and are dropped
 * after cancel.
 */
public class ApiRequester {
    private RequestView view;
    private int generation;

    public void attach(RequestView view) {
        this.view = view;
    }

    public void cancel() {
        view = null;
        generation++;
    }

    public void request(String url) {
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
