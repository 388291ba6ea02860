/*
 * Connects the share screen's views to the fields of a ShareActivity. The constructor looks up
 * five views in the given root by id, checks their types and stores them in the activity, and
 * unbind clears those fields again. A binding is meant to be unbound once; calling unbind again
 * throws.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.mTvSaveShare = Utils.findRequiredViewAsType(source, R.id.id, "field 'mTvSaveShare'", TextView.class);
    target.shareVp = Utils.findRequiredViewAsType(source, R.id.share_vp, "field 'shareVp'", LinearLayout.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.ie, "field 'mIvTakePhoto'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'mIvBack'", ImageView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.gy, "field 'adLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSaveShare = null;
    target.shareVp = null;
    target.mIvTakePhoto = null;
    target.mIvBack = null;
    target.adLayout = null;
  }
}
