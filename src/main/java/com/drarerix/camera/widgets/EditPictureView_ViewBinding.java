/*
 * Binds EditPictureView's annotated fields. The constructor finds each of the 13 views in source
 * by id, checks its type and stores it in the target, and unbind sets the same 13 fields back to
 * null. ButterKnife.bind(this, contentView) in EditPictureView finds this class by name and calls
 * its constructor with the editor and the inflated content.
 */
package com.drarerix.camera.widgets;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.EditMagicImageView;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import butterknife.internal.Utils;

public class EditPictureView_ViewBinding implements Unbinder {
  private EditPictureView target;

  public EditPictureView_ViewBinding(EditPictureView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error message. The fields are assigned directly, so they
    // must stay non-private and in this package.
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.o4, "field 'overlayView'", OverlayView.class);
    target.stickerHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.oh, "field 'stickerHorizontalGroup'", StickerHorizontalGroup.class);
    target.graffitiHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.oi, "field 'graffitiHorizontalGroup'", GraffitiHorizontalGroup.class);
    target.textHorizontalGroup = Utils.findRequiredViewAsType(source, R.id.oj, "field 'textHorizontalGroup'", TextHorizontalGroup.class);
    target.viewIndex = Utils.findRequiredView(source, R.id.oo, "field 'viewIndex'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.op, "field 'mIvBack'", ImageButton.class);
    target.filterHorizentationGroup = Utils.findRequiredViewAsType(source, R.id.ok, "field 'filterHorizentationGroup'", FilterHorizentationGroup.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.oq, "field 'mIvSave'", ImageButton.class);
    target.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gz, "field 'mMagicImageView'", EditMagicImageView.class);
    target.adjustView = Utils.findRequiredViewAsType(source, R.id.on, "field 'adjustView'", AdjustView.class);
    target.mPhotoActionBar = Utils.findRequiredViewAsType(source, R.id.ol, "field 'mPhotoActionBar'", PhotoActionBar.class);
    target.mAbv = Utils.findRequiredViewAsType(source, R.id.om, "field 'mAbv'", AdjustBottomView.class);
    target.topbar = Utils.findRequiredView(source, R.id.og, "field 'topbar'");
  }

  @Override
  public void unbind() {
    EditPictureView target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
