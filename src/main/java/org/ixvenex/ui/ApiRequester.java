/*
 * Public names for RequestViewLoader's attachView, detachView and load, with nothing added.
 */
package org.ixvenex.ui;

/**
 * Issues one store request for a RequestView; nothing arrives after cancel.
 */
public class ApiRequester extends RequestViewLoader {

    public void attach(RequestView view) {
        attachView(view);
    }

    public void cancel() {
        detachView();
    }

    public void request(String url) {
        load(url);
    }
}
