/*
 * Groups mark show, load and empty events, with or without a message; each call does nothing.
 */
package org.ixvenex;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class GroupLogger {

    public static void logShow() {
    }

    public static void logShow(String msg) {
    }

    public static void logLoad(String msg) {
    }

    public static void logEmpty(String msg) {
    }
}
