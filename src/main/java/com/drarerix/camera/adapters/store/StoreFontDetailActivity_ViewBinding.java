/*
 * Wires StoreFontDetailActivity's six annotated view fields: the constructor finds each view by id
 * in source and assigns it, checked against the expected type, and unbind sets the same fields
 * back to null. The ids here must match those on the activity's @BindView fields.
 */
package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import butterknife.internal.Utils;

public class StoreFontDetailActivity_ViewBinding implements Unbinder {
    private StoreFontDetailActivity target;

    public StoreFontDetailActivity_ViewBinding(StoreFontDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the layout lacks the id or the view has another type;
        // the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ix, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'mIvBack'", ImageView.class);
        target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.ip, "field 'mTvToolbarName'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.it, "field 'mIvShare'", ImageView.class);
        target.mDownLoadBottomProgress = Utils.findRequiredViewAsType(source, R.id.iu, "field 'mDownLoadBottomProgress'", DownLoadBottomProgressView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        StoreFontDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvBack = null;
        target.mTvToolbarName = null;
        target.mIvShare = null;
        target.mDownLoadBottomProgress = null;
        target.mStateView = null;
    }
}
