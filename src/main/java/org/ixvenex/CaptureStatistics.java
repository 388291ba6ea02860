/*
 * Marks a drawn photo and a result string; calls have no effect.
 */
package org.ixvenex;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class CaptureStatistics {

    public static void logPhotoDrawn() {
    }

    public static void logResult(String result) {
    }
}
