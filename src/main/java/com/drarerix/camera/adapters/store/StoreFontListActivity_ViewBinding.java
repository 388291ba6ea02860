/*
 * Binds StoreFontListActivity's three views (back image, state view and grid) by id from source;
 * unbind sets them back to null.
 */
package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.StateView;

import butterknife.internal.Utils;

public class StoreFontListActivity_ViewBinding implements Unbinder {
    private StoreFontListActivity target;

    public StoreFontListActivity_ViewBinding(StoreFontListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or its view has a
        // different type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'mIvBack'", ImageView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iy, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreFontListActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mStateView = null;
        target.mRecyclerView = null;
    }
}
