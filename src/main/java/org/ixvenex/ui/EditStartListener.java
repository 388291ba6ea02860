/*
 * Has a single no-argument method, so a lambda can implement it.
 */
package org.ixvenex.ui;

public interface EditStartListener {
    void onEditStart();
}
