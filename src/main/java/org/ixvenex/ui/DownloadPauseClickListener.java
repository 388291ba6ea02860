/*
 * Pause button handler for a bottom progress view: when a progress listener is set, it marks the
 * view paused and then asks the listener to pause.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.DownLoadBottomProgressView;

public class DownloadPauseClickListener implements View.OnClickListener{

  private final DownLoadBottomProgressView view;

  public DownloadPauseClickListener(DownLoadBottomProgressView view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    // With no listener the click does nothing, not even a status change.
    if (DownLoadBottomProgressView.getProgressListener(view) != null) {
      view.setStatus(DownloadState.PAUSE);
      DownLoadBottomProgressView.getProgressListener(view).pause();
    }
  }
}
