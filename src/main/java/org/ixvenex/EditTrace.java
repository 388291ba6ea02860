/*
 * Edit screens mark layout init, the start and end of listener setup, and mode changes; calls have
 * no effect.
 */
package org.ixvenex;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class EditTrace {

    public static void traceLayoutInit() {
    }

    public static void traceListenersStart() {
    }

    public static void traceListenersEnd() {
    }

    public static void traceModeChange() {
    }
}
