/*
 * Edit screens mark steps, applies, function type and setup here; each call returns immediately
 * with no effect.
 */
package org.ixvenex;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class EditLog {

    public static void log(String msg) {
    }

    public static void logApply(String msg) {
    }

    public static void logFunctionType() {
    }

    public static void logSetup() {
    }
}
