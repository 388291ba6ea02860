/*
 * Callback that receives the full current list of picked photo paths on every change.
 */
package org.ixvenex.ui;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelectionChanged(ArrayList<String> selectedPaths);
}
