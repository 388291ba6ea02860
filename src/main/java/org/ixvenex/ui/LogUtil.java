/*
 * Calls to info have no effect; they only cost evaluating the message argument.
 */
package org.ixvenex.ui;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class LogUtil {

    public static void info(String msg) {
    }
}
