/*
 * Binds the nine views of the collage screen to the fields of a SimplePosterActivity. The
 * constructor finds each required view by id in the root, checks its type and stores it, and
 * unbind sets the same fields back to null. No click listeners are set here; the activity attaches
 * them in onCreate.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.CameraLoadingView;

import butterknife.internal.Utils;

public class SimplePosterActivity_ViewBinding implements Unbinder {
  private SimplePosterActivity target;

  /**
   * The target's content view must already be inflated into source, since a missing view or one of
   * the wrong type makes the lookup fail.
   */
  public SimplePosterActivity_ViewBinding(SimplePosterActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'mIvBack'", ImageView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.ig, "field 'mIvSave'", ImageView.class);
    target.mRgSimplePoster = Utils.findRequiredViewAsType(source, R.id.ih, "field 'mRgSimplePoster'", RadioGroup.class);
    target.mRbSimple = Utils.findRequiredViewAsType(source, R.id.ij, "field 'mRbSimple'", RadioButton.class);
    target.mRbPoster = Utils.findRequiredViewAsType(source, R.id.ii, "field 'mRbPoster'", RadioButton.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.im, "field 'mFlContainer'", FrameLayout.class);
    target.mIvRedLineLeft = Utils.findRequiredViewAsType(source, R.id.il, "field 'mIvRedLineLeft'", ImageView.class);
    target.mIvRedLineRight = Utils.findRequiredViewAsType(source, R.id.ik, "field 'mIvRedLineRight'", ImageView.class);
    target.mClvSimpleposter = Utils.findRequiredViewAsType(source, R.id.in, "field 'mClvSimpleposter'", CameraLoadingView.class);
  }

  @Override
  public void unbind() {
    SimplePosterActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvSave = null;
    target.mRgSimplePoster = null;
    target.mRbSimple = null;
    target.mRbPoster = null;
    target.mFlContainer = null;
    target.mIvRedLineLeft = null;
    target.mIvRedLineRight = null;
    target.mClvSimpleposter = null;
  }
}
