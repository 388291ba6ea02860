/*
 * ButterKnife binder for StickerFragment. Its constructor finds thirteen views by id under the
 * fragment's root view and writes each into the fragment's fields, which are public or
 * package-private. A missing view, or one of the wrong type, makes the lookup fail with the
 * field's name in the message. unbind sets every field back to null and may be called once per
 * binder.
 */
package com.drarerix.camera.fragment.photoedit;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.MagicImageView;
import com.drarerix.camera.widgets.AdjustBottomView;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.camera.widgets.PhotoActionBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import butterknife.internal.Utils;

public class StickerFragment_ViewBinding implements Unbinder {
  private StickerFragment target;

  /**
   * Runs inside ButterKnife.bind in onCreateView. StickerFragment's null checks on overlayView and
   * mAbv rely on these fields being null before that call and after unbind.
   */
  public StickerFragment_ViewBinding(StickerFragment target, View source) {
    this.target = target;

    target.overlayView = Utils.findRequiredViewAsType(source, R.id.o4, "field 'overlayView'", OverlayView.class);
    target.stickerHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.oh, "field 'stickerHorizontalGroup'", StickerHorizontalGroup.class);
    target.graffitiHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.oi, "field 'graffitiHorizontalGroup'", GraffitiHorizontalGroup.class);
    target.textHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.oj, "field 'textHorizontalGroup'", TextHorizontalGroup.class);
    // viewIndex and topbar are plain View fields, so they are looked up without a type check.
    target.viewIndex = Utils.findRequiredView(source, R.id.oo, "field 'viewIndex'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.op, "field 'mIvBack'", ImageView.class);
    target.filterHorizentationGroup = Utils.findRequiredViewAsType(source, R.id.ok, "field 'filterHorizentationGroup'", FilterHorizentationGroup.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.oq, "field 'mIvSave'", ImageView.class);
    target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gz, "field 'mMagicImageView'", MagicImageView.class);
    target.adjustView = Utils.findRequiredViewAsType(source, R.id.on, "field 'adjustView'", AdjustView.class);
    target.mPhotoActionBar = Utils.findRequiredViewAsType(source, R.id.ol, "field 'mPhotoActionBar'", PhotoActionBar.class);
    target.mAbv = Utils.findRequiredViewAsType(source, R.id.om, "field 'mAbv'", AdjustBottomView.class);
    target.topbar = Utils.findRequiredView(source, R.id.og, "field 'topbar'");
  }

  @Override
  public void unbind() {
    StickerFragment target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, refreshOverlay, applyMode and setBottomBarFunction return early through their
    // null checks, but other methods that read the fields without a check would throw.
    target.overlayView = null;
    target.stickerHorizontalGroup = null;
    target.graffitiHorizontalGroup = null;
    target.textHorizontalGroup = null;
    target.viewIndex = null;
    target.mIvBack = null;
    target.filterHorizentationGroup = null;
    target.mIvSave = null;
    target.mMagicImageView = null;
    target.adjustView = null;
    target.mPhotoActionBar = null;
    target.mAbv = null;
    target.topbar = null;
  }
}
