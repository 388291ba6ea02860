/*
 * Binds the thumbnail image view of one grid cell by id; unbind clears the field and throws if it
 * is called again.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import butterknife.internal.Utils;

public class StoreFontListAdapter$FontListVH_ViewBinding implements Unbinder {
    private StoreFontListAdapter.FontListVH target;

    public StoreFontListAdapter$FontListVH_ViewBinding(StoreFontListAdapter.FontListVH target,
                                                       View source) {
        this.target = target;

        // Throws when R.id.fw is missing from the cell layout or is not an ImageView.
        target.mIvFont = Utils.findRequiredViewAsType(source, R.id.fw, "field 'mIvFont'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoreFontListAdapter.FontListVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFont = null;
    }
}
