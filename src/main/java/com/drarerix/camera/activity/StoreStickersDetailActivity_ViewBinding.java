/*
 * Binds the detail activity's views. The constructor looks up each required view in source and
 * assigns it to a field on the activity. It also sets a click listener on the back view that holds
 * both this binding and the activity. unbind clears those fields and the listener and may run only
 * once.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import org.ixvenex.ui.StoreStickersDetailBackClick;
import butterknife.internal.Utils;

public class StoreStickersDetailActivity_ViewBinding implements Unbinder {
    private StoreStickersDetailActivity target;
    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View backView;

    public StoreStickersDetailActivity_ViewBinding(StoreStickersDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the view is missing or has another type; the quoted
        // text names the field in that failure.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mStateView'", StateView.class);
        target.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.jc, "field 'mStickersRecyclerView'", RecyclerView.class);
        target.mToolBarTextView = Utils.findRequiredViewAsType(source, R.id.ip, "field 'mToolBarTextView'", TextView.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.iu, "field 'progressBarView'", DownLoadBottomProgressView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.it, "field 'mIvShare'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.gk, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new StoreStickersDetailBackClick(this, target));
    }

    @Override
    public void unbind() {
        StoreStickersDetailActivity target = this.target;
        // target is nulled straight after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mStickersRecyclerView = null;
        target.mToolBarTextView = null;
        target.progressBarView = null;
        target.mIvShare = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
