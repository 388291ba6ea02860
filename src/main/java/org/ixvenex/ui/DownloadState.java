package org.ixvenex.ui;

/**
 * Download lifecycle: not started, running, paused, finished or failed.
 */
public enum DownloadState {

  NOT_START, //未开始
  STARTING, //下载中
  PAUSE, //暂停
  FINISH, //完成
  FAILED //失败
}
