/*
 * Five tools; code that switches on this enum has to handle each constant.
 */
package org.ixvenex.ui;

/**
 * The editing tool in use.
 */
public enum FunctionMode {
    MODE_FUNCTION_FILTER,
    MODE_FUNCTION_STICKER,
    MODE_FUNCTION_EDIT,
    MODE_FUNCTION_GRAFFITI,
    MODE_FUNCTION_TEXT
}
