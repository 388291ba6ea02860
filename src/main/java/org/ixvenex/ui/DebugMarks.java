/*
 * Every marker has an empty body, so calling one anywhere changes no state.
 */
package org.ixvenex.ui;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class DebugMarks {

    public static void markReady() {
    }

    public static void markViewCreated() {
    }

    public static void markDialogShown() {
    }

    public static void markLoaded() {
    }
}
