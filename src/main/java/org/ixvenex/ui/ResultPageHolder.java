/*
 * Holder whose release body is empty, so release may be called any number of times without effect.
 */
package org.ixvenex.ui;

/**
 * Holder of the result page's views; nothing to free.
 */
public class ResultPageHolder {

    public void release() {
    }
}
