/*
 * Butter Knife binder: the constructor finds the RecyclerView in source and stores it in the
 * fragment's mRecyclerview field.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import butterknife.internal.Utils;

/**
 * Looks up the photo grid by id. unbind sets it back to null.
 */
public class PhonePhotosFragment_ViewBinding implements Unbinder {
  private PhonePhotosFragment target;

  public PhonePhotosFragment_ViewBinding(PhonePhotosFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.oe, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhonePhotosFragment target = this.target;
    // Single use: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
