/*
 * Callback that receives entered text and a flag telling whether to create something new.
 */
package org.ixvenex.ui;

public interface OnTextInputListener {
    void onTextInput(String text, boolean createNew);
}
