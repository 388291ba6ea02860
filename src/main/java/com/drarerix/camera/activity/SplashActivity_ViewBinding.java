/*
 * Binds the splash screen's guide panel and top image and wires the enter and skip buttons. It
 * keeps both button views so unbind can remove their click listeners and drop the references.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.EnterClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View enterButton;
  private View skipButton;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enter, "method 'onClick'");
    enterButton = view;
    // Both buttons get the same listener type, built from this binding and the target; the
    // target's onClick separates enter from skip by view id.
    view.setOnClickListener(new EnterClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
    skipButton = view;
    view.setOnClickListener(new EnterClickListener(this,target));
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGuide = null;
    target.topImg = null;

    // Each listener is cleared before its reference is dropped, so the buttons stop holding this
    // binding's listener.
    enterButton.setOnClickListener(null);
    enterButton = null;
    skipButton.setOnClickListener(null);
    skipButton = null;
  }
}
