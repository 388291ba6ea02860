/*
 * Binds CameraFragment's four view fields to their layout ids, and later clears them. Each lookup
 * goes through findRequiredViewAsType, which fails if a view is missing or of the wrong type.
 */
package com.drarerix.camera.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.MagicCameraView;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.OverlayView;

import butterknife.internal.Utils;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment fragment;

  /**
   * Keeps the fragment so unbind can find it, then assigns each bound field from the inflated
   * source view.
   */
  public CameraFragment_ViewBinding(CameraFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mMagicCameraView = Utils.findRequiredViewAsType(source, R.id.o2, "field 'mMagicCameraView'", MagicCameraView.class);
    fragment.mFocusView = Utils.findRequiredViewAsType(source, R.id.o3, "field 'mFocusView'", FocusView.class);
    fragment.mCameraBottomBar = Utils.findRequiredViewAsType(source, R.id.o5, "field 'mCameraBottomBar'", CameraBottomBar.class);
    fragment.overlayView = Utils.findRequiredViewAsType(source, R.id.o4, "field 'overlayView'", OverlayView.class);
  }

  @Override
  public void unbind() {
    CameraFragment fragment = this.fragment;
    // unbind works once: the stored reference is cleared first, so a second call throws instead of
    // clearing fields again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mMagicCameraView = null;
    fragment.mFocusView = null;
    fragment.mCameraBottomBar = null;
    fragment.overlayView = null;
  }
}
