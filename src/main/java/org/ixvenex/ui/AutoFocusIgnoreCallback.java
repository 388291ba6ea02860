/*
 * Camera autofocus callback whose handler does nothing, so focus success or failure has no effect;
 * it only stores the tab layout passed in.
 */
package org.ixvenex.ui;

import android.hardware.Camera;

import com.drarerix.camera.widgets.MainTabLayout;

public class AutoFocusIgnoreCallback implements Camera.AutoFocusCallback {

  final MainTabLayout tabLayout;

  public AutoFocusIgnoreCallback(MainTabLayout tabLayout) {
    this.tabLayout = tabLayout;
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {

  }
}
