/*
 * ButterKnife binder for PhotoCropActivity. Its constructor finds seven views by id under source
 * and writes each into the activity's package-private fields; a missing view, or one of the wrong
 * type, makes the lookup fail. unbind sets those fields back to null and may be called once per
 * binder.
 */
package com.drarerix.camera.fragment.photoedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.ucrop.view.UCropView;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;

import butterknife.internal.Utils;

public class PhotoCropActivity_ViewBinding implements Unbinder {
  private PhotoCropActivity target;

  /**
   * Runs inside ButterKnife.bind, so the fields are filled before onCreate reads them. Each label
   * string names its field in the error that the lookup raises.
   */
  public PhotoCropActivity_ViewBinding(PhotoCropActivity target, View source) {
    this.target = target;

    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.hy, "field 'mUCropView'", UCropView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.hx, "field 'mIvSave'", ImageView.class);
    target.mIvNotSave = Utils.findRequiredViewAsType(source, R.id.hw, "field 'mIvNotSave'", ImageView.class);
    target.mTvRotateAngle = Utils.findRequiredViewAsType(source, R.id.i0, "field 'mTvRotateAngle'", TextView.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.i1, "field 'mWheelView'", HorizontalProgressWheelView.class);
    target.mCropRatio = Utils.findRequiredViewAsType(source, R.id.i2, "field 'mCropRatio'", ImageView.class);
    target.mIvRotate = Utils.findRequiredViewAsType(source, R.id.hz, "field 'mIvRotate'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoCropActivity target = this.target;
    // A second unbind throws because target was cleared on the first call; clearing it first also
    // lets the binder release the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUCropView = null;
    target.mIvSave = null;
    target.mIvNotSave = null;
    target.mTvRotateAngle = null;
    target.mWheelView = null;
    target.mCropRatio = null;
    target.mIvRotate = null;
  }
}
