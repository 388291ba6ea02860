/*
 * The three display states of a StateView, one at a time.
 */
package org.ixvenex.ui;

/**
 * What a StateView shows: a spinner, nothing (the content is visible) or a tappable error.
 */
public enum ViewState {
    LOADING,
    CONTENT,
    ERROR
}
