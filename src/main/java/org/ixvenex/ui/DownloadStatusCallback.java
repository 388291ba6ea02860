/*
 * Receives a download's status each time it is reported as changed.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.store.DownLoadStatus;

public interface DownloadStatusCallback {

  void onStatusChanged(DownLoadStatus status);
}
