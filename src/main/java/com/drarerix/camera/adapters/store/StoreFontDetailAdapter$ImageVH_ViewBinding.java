/*
 * Binds the image row's single rounded-corner image view by id; unbind sets the field back to null
 * and throws on a second call.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.RoundCornerImageView;

import butterknife.internal.Utils;

public class StoreFontDetailAdapter$ImageVH_ViewBinding implements Unbinder {
    private StoreFontDetailAdapter.ImageVH target;

    public StoreFontDetailAdapter$ImageVH_ViewBinding(StoreFontDetailAdapter.ImageVH target, View source) {
        this.target = target;

        // Throws when R.id.u3 is missing from the row layout or is not a RoundCornerImageView.
        target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.u3, "field 'mCornerImageView'", RoundCornerImageView.class);
    }

    @Override
    public void unbind() {
        StoreFontDetailAdapter.ImageVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCornerImageView = null;
    }
}
