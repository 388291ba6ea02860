/*
 * Thin wrapper that exposes RequestViewLoader's attach, detach and load under poster names. All
 * state and requests live in the base class.
 */
package org.ixvenex;

import org.ixvenex.ui.RequestView;
import org.ixvenex.ui.RequestViewLoader;

/**
 * Loads the poster categories for a RequestView.
 */
public class StorePosterPresenter extends RequestViewLoader {

    public void attach(RequestView view) {
        attachView(view);
    }

    public void detach() {
        detachView();
    }

    public void loadPosters(String url) {
        load(url);
    }
}
