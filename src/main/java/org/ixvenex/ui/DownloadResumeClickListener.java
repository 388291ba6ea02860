/*
 * Resume button handler that asks the bottom progress view's listener to resume; it sets no status
 * itself and does nothing when no listener is attached.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.widgets.DownLoadBottomProgressView;

public class DownloadResumeClickListener implements View.OnClickListener{

  private final DownLoadBottomProgressView view;

  public DownloadResumeClickListener(DownLoadBottomProgressView view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    if (DownLoadBottomProgressView.getProgressListener(view) != null) {
      DownLoadBottomProgressView.getProgressListener(view).resume();
    }
  }
}
