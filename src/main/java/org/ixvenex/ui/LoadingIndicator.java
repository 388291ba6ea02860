/*
 * Contract for a view that can show and hide a loading animation on demand.
 */
package org.ixvenex.ui;

/**
 * A view that shows and hides a loading animation.
 */
public interface LoadingIndicator {

    void show();

    void hide();
}
