/*
 * The order is start, then success and finish, or an error.
 */
package org.ixvenex;

/**
 * View of a sticker store request: start, then success and finish, or an error.
 */
public interface RequestView {
    void onRequestStart();

    void onRequestFinish();

    void onRequestError(String data);

    void onRequestSuccess(String data);
}
