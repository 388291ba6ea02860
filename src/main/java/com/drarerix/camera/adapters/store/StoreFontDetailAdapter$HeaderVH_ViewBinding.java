/*
 * Binds the header row's two text views, name and description, from source by id; unbind sets them
 * back to null and throws if it is called twice.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;

import butterknife.internal.Utils;

public class StoreFontDetailAdapter$HeaderVH_ViewBinding implements Unbinder {
    private StoreFontDetailAdapter.HeaderVH target;

    public StoreFontDetailAdapter$HeaderVH_ViewBinding(StoreFontDetailAdapter.HeaderVH target, View source) {
        this.target = target;

        // The ids must match the @BindView annotations in HeaderVH; a missing or mistyped view
        // makes this call throw.
        target.mTvFontName = Utils.findRequiredViewAsType(source, R.id.u1, "field 'mTvFontName'", TextView.class);
        target.mTvFontDescribe = Utils.findRequiredViewAsType(source, R.id.u2, "field 'mTvFontDescribe'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreFontDetailAdapter.HeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFontName = null;
        target.mTvFontDescribe = null;
    }
}
