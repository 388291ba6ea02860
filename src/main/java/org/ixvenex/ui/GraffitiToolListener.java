/*
 * One no-argument callback for each graffiti toolbar action.
 */
package org.ixvenex.ui;

public interface GraffitiToolListener {
    void onColorClick();

    void onBrushClick();

    void onUndoClick();

    void onRedoClick();

    void onClearClick();
}
