/*
 * Callbacks of the text tool's three buttons: add, colour, font.
 */
package org.ixvenex.ui;

public interface TextToolListener {
    void addText();

    void changeTextColor();

    void changeTextFont();
}
