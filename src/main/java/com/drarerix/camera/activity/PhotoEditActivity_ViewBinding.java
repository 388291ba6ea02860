/*
 * Binds PhotoEditActivity's loading view and picture edit view by id, and nulls both on unbind.
 */
package com.drarerix.camera.activity;

import android.view.View;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;

import butterknife.internal.Utils;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  private PhotoEditActivity activity;

  public PhotoEditActivity_ViewBinding(PhotoEditActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    activity.mLoadView = Utils.findRequiredViewAsType(source, R.id.gi, "field 'mLoadView'", CameraLoadingView.class);
    activity.editPictureView = Utils.findRequiredViewAsType(source, R.id.gh, "field 'editPictureView'", EditPictureView.class);
  }

  @Override
  public void unbind() {
    // Reading then clearing the stored activity makes a repeat unbind throw instead of silently
    // succeeding.
    PhotoEditActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mLoadView = null;
    activity.editPictureView = null;
  }
}
