/*
 * Binds the camera activity's seven views by looking each one up in source and assigning it to the
 * activity's field. No click listeners are set here, so unbind only clears the fields; a second
 * call throws because target is already null.
 */
package com.drarerix.camera.activity.filterable;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.MainTabLayout;

import butterknife.internal.Utils;

public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;

    public CameraActivity_ViewBinding(CameraActivity target, View source) {
        this.target = target;
        // Every view is required, so a missing id or wrong type fails at bind time instead of
        // leaving a null field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.gg, "field 'mViewPager'", ViewPager.class);
        target.cameraLoadingView = Utils.findRequiredViewAsType(source, R.id.gi, "field 'cameraLoadingView'", CameraLoadingView.class);
        target.rlEdit = Utils.findRequiredViewAsType(source, R.id.gj, "field 'rlEdit'", RelativeLayout.class);
        target.mIvOk = Utils.findRequiredViewAsType(source, R.id.gl, "field 'mIvOk'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'mIvBack'", ImageButton.class);
        target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.gf, "field 'mainTabLayout'", MainTabLayout.class);
        target.editPictureView = Utils.findRequiredViewAsType(source, R.id.gh, "field 'editPictureView'", EditPictureView.class);
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.cameraLoadingView = null;
        target.rlEdit = null;
        target.mIvOk = null;
        target.mIvBack = null;
        target.mainTabLayout = null;
        target.editPictureView = null;
    }
}
