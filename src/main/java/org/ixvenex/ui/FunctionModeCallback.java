/*
 * Notified with the new function mode each time the mode changes.
 */
package org.ixvenex.ui;

public interface FunctionModeCallback {

  void onFunctionModeChanged(FunctionMode mode);
}
