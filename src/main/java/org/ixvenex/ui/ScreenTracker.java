/*
 * Static hook for a screen resuming; it accepts any object, including null.
 */
package org.ixvenex.ui;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class ScreenTracker {

    public static void trackResume(Object screen) {
    }
}
