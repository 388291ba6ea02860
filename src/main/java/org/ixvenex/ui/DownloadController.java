package org.ixvenex.ui;

/**
 * Two-call contract for pausing a download and resuming it.
 */
public interface DownloadController {

  void pause();

  void resume();
}
