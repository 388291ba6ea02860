/*
 * Callback for the item picked in a filter strip.
 */
package org.ixvenex;

import org.ixvenex.ui.FilterItem;

/**
 * Told which filter was picked in a filter strip.
 */
public interface OnFilterSelectedListener {

    void onBackgroundSelected(FilterItem item);
}
