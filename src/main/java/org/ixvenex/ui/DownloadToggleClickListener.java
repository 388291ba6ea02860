/*
 * Toggles a progress bar's download between running and paused on each click. It then redraws the
 * bar for the resulting status and tells the status callback, if one is set.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.widgets.MultifunctionalProgressBar;

public class DownloadToggleClickListener implements View.OnClickListener {

  final MultifunctionalProgressBar progressBar;

  public DownloadToggleClickListener(MultifunctionalProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override public void onClick(View v) {
    // NO_START or PAUSE becomes STARTING, and STARTING becomes PAUSE; for example two clicks from
    // PAUSE give STARTING, then PAUSE. Other states, such as a finished one, are left as they are.
    if (DownLoadStatus.NO_START == MultifunctionalProgressBar.getDownloadStatus(progressBar)
        || DownLoadStatus.PAUSE == MultifunctionalProgressBar.getDownloadStatus(progressBar)) {
      MultifunctionalProgressBar.setDownloadStatus(progressBar, DownLoadStatus.STARTING);
    } else if (DownLoadStatus.STARTING == MultifunctionalProgressBar.getDownloadStatus(progressBar)) {
      MultifunctionalProgressBar.setDownloadStatus(progressBar, DownLoadStatus.PAUSE);
    }
    // Runs on every click, even when the state did not change, so the bar is redrawn and the
    // callback notified with the unchanged status.
    progressBar.setLoadStatus(MultifunctionalProgressBar.getDownloadStatus(progressBar));
    if (MultifunctionalProgressBar.getStatusCallback(progressBar) != null)
      MultifunctionalProgressBar.getStatusCallback(progressBar)
          .onStatusChanged(MultifunctionalProgressBar.getDownloadStatus(progressBar));
  }
}
