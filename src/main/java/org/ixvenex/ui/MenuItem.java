/*
 * Pairs an icon resource id with a title resource id for one menu row.
 */
package org.ixvenex.ui;

public class MenuItem {

    int iconRes;

    int titleRes;

    public MenuItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
