/*
 * Four button states; nothing here limits the order in which they change.
 */
package com.drarerix.camera.beans.store;

/**
 * State of a store tile's download button.
 */
public enum DownLoadStatus {
    NO_START,
    STARTING,
    PAUSE,
    FINISH
}
