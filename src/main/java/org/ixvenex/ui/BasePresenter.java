/*
 * Contract for presenters driven by their screen's pause and resume calls.
 */
package org.ixvenex.ui;

/**
 * A presenter that follows its screen's pause and resume.
 */
public interface BasePresenter {

    void onPause();

    void onResume();
}
