/*
 * Reports all three flags in one call, so a listener can update undo, redo and clear together.
 */
package org.ixvenex.ui;

public interface GraffitiStateListener {
    void onGraffitiStateChanged(boolean canUndo, boolean canRedo, boolean canClear);
}
