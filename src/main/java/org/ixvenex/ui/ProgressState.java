package org.ixvenex.ui;

/**
 * Two-phase progress flag: work still running, or done.
 */
public enum ProgressState {

  INPROCESS, //进行中
  FINISHED //完成
}
