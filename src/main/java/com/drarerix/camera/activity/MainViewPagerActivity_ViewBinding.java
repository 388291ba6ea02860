/*
 * Binds MainViewPagerActivity's pager field to the view with id hr and clears it again on unbind.
 */
package com.drarerix.camera.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import butterknife.internal.Utils;

public class MainViewPagerActivity_ViewBinding implements Unbinder {
  private MainViewPagerActivity activity;

  public MainViewPagerActivity_ViewBinding(MainViewPagerActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws when the view is missing or has another type.
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.hr, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the reference already null and throws.
    MainViewPagerActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mViewPager = null;
  }
}
