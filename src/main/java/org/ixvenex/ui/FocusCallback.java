/*
 * Callbacks for the start of focusing and for the resulting focus rectangle.
 */
package org.ixvenex.ui;

import android.graphics.Rect;

public interface FocusCallback {

  void onFocusStart();

  void onFocusRect(Rect rect);

}
