/*
 * Public fields with no checks; selected marks the highlighted entry and starts as the caller
 * passes it.
 */
package org.ixvenex.ui;

/**
 * One entry of the filter strip.
 */
public class FilterItem {

    public FilterType type;
    public int iconRes;
    public String name;
    public boolean selected;

    public FilterItem(FilterType type, int iconRes, String name, boolean selected) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
        this.selected = selected;
    }
}
