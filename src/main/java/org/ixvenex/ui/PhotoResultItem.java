/*
 * Immutable result-page entry that keeps the saved photo's file path.
 */
package org.ixvenex.ui;

/**
 * A saved photo on the result page.
 */
public class PhotoResultItem implements ResultItem {

    private final String path;

    public PhotoResultItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
