/*
 * Static entry points with empty bodies; the tab names passed in are ignored.
 */
package org.ixvenex.ui;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class HomeNotifier {

    public static void onCameraTabSelected(String tab) {
    }

    public static void onMallTabSelected(String tab) {
    }

    public static void onEditBusy() {
    }
}
