/*
 * Contract for a screen fed by a request: loading, error text, the raw data string, and showing
 * content.
 */
package org.ixvenex.ui;

/**
 * View of a store list or detail request: loading, then data and content, or an error.
 */
public interface RequestView {
    void showLoading();

    void showContent();

    void showError(String msg);

    void onDataLoaded(String data);
}
