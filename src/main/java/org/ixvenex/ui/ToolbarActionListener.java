/*
 * Cancel and confirm callbacks of a toolbar, given the tapped view.
 */
package org.ixvenex.ui;

import android.view.View;

public interface ToolbarActionListener {
    void onCancel(View from);

    void onConfirm(View from);
}
