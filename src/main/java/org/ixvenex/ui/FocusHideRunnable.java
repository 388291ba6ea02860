/*
 * Runnable that hides the focus indicator of its FocusView whenever it is run, such as after a
 * posted delay.
 */
package org.ixvenex.ui;

import com.drarerix.camera.widgets.FocusView;

public class FocusHideRunnable implements Runnable{

  final FocusView focusView;

  public FocusHideRunnable(FocusView focusView) {
    this.focusView = focusView;
  }

  @Override
  public void run() {
    focusView.hideFocus();
  }
}
