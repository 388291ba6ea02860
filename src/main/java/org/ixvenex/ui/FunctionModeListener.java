/*
 * Single-method callback that is handed the selected FunctionMode value.
 */
package org.ixvenex.ui;

public interface FunctionModeListener {
    void onFunctionModeSelected(FunctionMode mode);
}
