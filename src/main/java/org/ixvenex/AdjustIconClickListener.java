/*
 * Callback for a tap on one of the adjust tool icons, identified by its position.
 */
package org.ixvenex;

public interface AdjustIconClickListener {
    /** 0 crop, 1 rotate, 2 flip, 3 mirror. */
    void onIconClick(int position);
}
