/*
 * getFilters walks values(), so this order is the strip's order after "None".
 */
package org.ixvenex.ui;

/**
 * The filter catalogue; NULL leaves the picture as it is.
 */
public enum FilterType {
    NULL, SEPIA, GRAY, WARM, COOL, VIVID, FADE
}
