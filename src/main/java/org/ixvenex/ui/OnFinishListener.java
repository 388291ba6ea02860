/*
 * Implementations decide what finishing means; onFinish takes and returns nothing.
 */
package org.ixvenex.ui;

/**
 * Told when the caller may finish.
 */
public interface OnFinishListener {

    void onFinish();
}
