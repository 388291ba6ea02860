/*
 * Binds the list activity's state view and grid. It also sets a click listener on the back view
 * that holds both this binding and the activity. unbind clears both fields and that listener; a
 * second call throws because target is already null.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.StateView;

import org.ixvenex.ui.StoreStickersListBackClick;
import butterknife.internal.Utils;

public class StoreStickersListActivity_ViewBinding implements Unbinder {
    private StoreStickersListActivity target;
    private View backView;

    public StoreStickersListActivity_ViewBinding(StoreStickersListActivity target, View source) {
        this.target = target;
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mStateView'", StateView.class);
        target.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.jb, "field 'mStickersRecyclerView'", RecyclerView.class);
        View view;
        // The back view must exist; its listener keeps this binding and the activity for dispatch.
        view = Utils.findRequiredView(source, R.id.gk, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new StoreStickersListBackClick(this, target));
    }

    @Override
    public void unbind() {
        StoreStickersListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mStickersRecyclerView = null;

        // The listener is removed so the view no longer holds this binding or the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
