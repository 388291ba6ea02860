/*
 * Static hooks with empty bodies, so a call costs only the call and its argument.
 */
package org.ixvenex.ui;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class DebugLog {

    public static void debug(String msg) {
    }

    public static void info(String msg) {
    }

    public static void trace() {
    }

    public static void flush() {
    }
}
