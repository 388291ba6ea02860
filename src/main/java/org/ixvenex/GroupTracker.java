/*
 * Callers mark begin, start, update and end; the calls have no effect and need no order.
 */
package org.ixvenex;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class GroupTracker {

    public static void begin() {
    }

    public static void start() {
    }

    public static void update() {
    }

    public static void end() {
    }
}
