/*
 * Binds the sticker manager's list, mode toggle row, its label, toolbar title and back button to
 * the fields of a StickerManagerActivity, and clears them all on unbind; a second unbind throws
 * IllegalStateException. No listeners are set here, since the activity attaches its own in
 * onCreate.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import butterknife.internal.Utils;

public class StickerManagerActivity_ViewBinding implements Unbinder {
  private StickerManagerActivity target;

  /**
   * Each lookup requires a view of the given type to exist in source, so a layout missing one of
   * these ids fails at bind time.
   */
  public StickerManagerActivity_ViewBinding(StickerManagerActivity target, View source) {
    this.target = target;

    target.rvStickerManager = Utils.findRequiredViewAsType(source, R.id.io, "field 'rvStickerManager'", RecyclerView.class);
    target.rlStickerMange = Utils.findRequiredViewAsType(source, R.id.lj, "field 'rlStickerMange'", RelativeLayout.class);
    target.tvStickerManage = Utils.findRequiredViewAsType(source, R.id.lk, "field 'tvStickerManage'", TextView.class);
    target.tvToolbarName = Utils.findRequiredViewAsType(source, R.id.li, "field 'tvToolbarName'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStickerManager = null;
    target.rlStickerMange = null;
    target.tvStickerManage = null;
    target.tvToolbarName = null;
    target.ivBack = null;
  }
}
