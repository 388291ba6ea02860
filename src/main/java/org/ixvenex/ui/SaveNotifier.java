/*
 * Static hook for the save tap; callers need no instance and no setup.
 */
package org.ixvenex.ui;

/**
 * Tracing markers; they record nothing (no-ops).
 */
public class SaveNotifier {

    public static void onSaveClicked() {
    }
}
