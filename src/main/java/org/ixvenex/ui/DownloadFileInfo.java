package org.ixvenex.ui;

/**
 * The record a download event is about; one per started download.
 */
public class DownloadFileInfo {
}
