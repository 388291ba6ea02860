/*
 * Tool row of the doodle editor. Cells are built by IconRowAdapter from maps keyed "iconTitle" and
 * "icons", and a tap becomes a call on GraffitiToolListener chosen by position.
 */
package org.ixvenex;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.ixvenex.ui.GraffitiToolListener;

/**
 * Colour, brush, undo, redo, clear; a cell whose "clickable" is false ignores taps.
 */
public class GraffitiAdapter extends IconRowAdapter {
    private GraffitiToolListener listener;

    public GraffitiAdapter(Context context, List<Map<String, Object>> items) {
        super(context, items, "iconTitle", "icons");
    }

    public void setIconClickListener(GraffitiToolListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isEnabled(int position) {
        // Only a Boolean true enables a cell; a missing key, null or a non-Boolean value disables
        // it.
        return Boolean.TRUE.equals(items.get(position).get("clickable"));
    }

    @Override
    protected void onItemClick(int position) {
        if (listener == null) {
            return;
        }
        // Fixed order: 0 colour, 1 brush, 2 undo, 3 redo; any later position, such as 4, clears.
        switch (position) {
            case 0:
                listener.onColorClick();
                break;
            case 1:
                listener.onBrushClick();
                break;
            case 2:
                listener.onUndoClick();
                break;
            case 3:
                listener.onRedoClick();
                break;
            default:
                listener.onClearClick();
        }
    }
}
