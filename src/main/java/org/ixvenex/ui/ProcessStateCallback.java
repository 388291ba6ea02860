/*
 * Receives a progress number together with the current ProgressState phase.
 */
package org.ixvenex.ui;

/**
 * Told the progress and phase of a CompleteProcessView.
 */
public interface ProcessStateCallback {

    void onProcessState(int progress, ProgressState state);
}
