/*
 * Callers mark camera open, page show, back press and save start; every call returns at once with
 * no effect.
 */
package org.ixvenex;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class CameraStatistics {

    public static void logCameraOpen() {
    }

    public static void logPageShow() {
    }

    public static void logBackPressed() {
    }

    public static void logSaveStart() {
    }
}
