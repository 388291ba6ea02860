/*
 * Looks up all eleven views PhotoSelectActivity marks with @BindView in the given source view and
 * assigns them to the matching fields. It can be undone once with unbind. Nothing is bound lazily,
 * so every field is set as soon as the constructor returns.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import butterknife.internal.Utils;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  private PhotoSelectActivity activity;

  /**
   * Every id must be present in the inflated layout with the expected view type; otherwise
   * findRequiredViewAsType throws and the constructor fails partway, with the earlier fields
   * already assigned. The quoted field names appear only in that exception's message.
   */
  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity activity, View source) {
    this.activity = activity;

    activity.mTvPhotocount = Utils.findRequiredViewAsType(source, R.id.i6, "field 'mTvPhotocount'", TextView.class);
    activity.mTvStart = Utils.findRequiredViewAsType(source, R.id.i7, "field 'mTvStart'", TextView.class);
    activity.mLlSelectPhotos = Utils.findRequiredViewAsType(source, R.id.i9, "field 'mLlSelectPhotos'", LinearLayout.class);
    activity.mRlBottom = Utils.findRequiredViewAsType(source, R.id.i5, "field 'mRlBottom'", RelativeLayout.class);
    activity.mHsw = Utils.findRequiredViewAsType(source, R.id.i8, "field 'mHsw'", HorizontalScrollView.class);
    activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'mIvBack'", ImageView.class);
    activity.mTvAlBumnName = Utils.findRequiredViewAsType(source, R.id.iz, "field 'mTvAlBumnName'", TextView.class);
    activity.mIvChange = Utils.findRequiredViewAsType(source, R.id.j2, "field 'mIvChange'", ImageView.class);
    activity.mLlNameChange = Utils.findRequiredViewAsType(source, R.id.j1, "field 'mLlNameChange'", LinearLayout.class);
    activity.mTvMaxCount = Utils.findRequiredViewAsType(source, R.id.gr, "field 'mTvMaxCount'", TextView.class);
    activity.mRlPhotoSelect = Utils.findRequiredViewAsType(source, R.id.i3, "field 'mRlPhotoSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The stored activity reference is cleared before the fields, so a second call finds null and
    // throws "Bindings already cleared." After this, the activity must not touch any of these view
    // fields, because all eleven are null.
    PhotoSelectActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mTvPhotocount = null;
    activity.mTvStart = null;
    activity.mLlSelectPhotos = null;
    activity.mRlBottom = null;
    activity.mHsw = null;
    activity.mIvBack = null;
    activity.mTvAlBumnName = null;
    activity.mIvChange = null;
    activity.mLlNameChange = null;
    activity.mTvMaxCount = null;
    activity.mRlPhotoSelect = null;
  }
}
