/*
 * Wires the views of StorePosterDetailListActivity for ButterKnife: the constructor looks up each
 * required view in source by id, casts it, stores it in the activity's fields and attaches click
 * listener objects to the select button and the select-all row. unbind reverses this by clearing
 * the fields and both listeners, and it may run only once per binding.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import butterknife.internal.Utils;
import org.ixvenex.ui.StorePosterSelectAllClick;
import org.ixvenex.ui.StorePosterSelectClick;

public class StorePosterDetailListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; null here means the binding was already released.
     */
    private StorePosterDetailListActivity target;

    /**
     * Kept so unbind can remove the click listeners from these two views.
     */
    private View selectAllView;
    private View selectView;

    public StorePosterDetailListActivity_ViewBinding(final StorePosterDetailListActivity target, View source) {
        this.target = target;

        // Required lookups throw when an id is missing from the layout, and the description
        // strings name the field or method in that error.
        View view;
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mStateView'", StateView.class);
        target.mIvChange = Utils.findRequiredViewAsType(source, R.id.j2, "field 'mIvChange'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gk, "field 'mIvBack'", ImageView.class);
        target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.ip, "field 'mTvToolbarName'", TextView.class);
        // The same view serves as mTvSelect and as a click target; its description names
        // onClickSelect.
        view = Utils.findRequiredView(source, R.id.j3, "field 'mTvSelect' and method 'onClickSelect'");
        target.mTvSelect = Utils.castView(view, R.id.j3, "field 'mTvSelect'", TextView.class);
        selectView = view;
        view.setOnClickListener(new StorePosterSelectClick(this, target));
        target.mPosterSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.j4, "field 'mPosterSelectRecyclerView'", RecyclerView.class);
        target.mLLNameChange = Utils.findRequiredViewAsType(source, R.id.j1, "field 'mLLNameChange'", LinearLayout.class);
        target.mPosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.j7, "field 'mPosterRecyclerView'", RecyclerView.class);
        target.mBottomProgressView = Utils.findRequiredViewAsType(source, R.id.j8, "field 'mBottomProgressView'", DownLoadBottomProgressView.class);
        // The select-all row is bound as mLinearLayoutAll and gets its own click listener; its
        // description names onClickSelected.
        view = Utils.findRequiredView(source, R.id.j5, "field 'mLinearLayoutAll' and method 'onClickSelected'");
        target.mLinearLayoutAll = Utils.castView(view, R.id.j5, "field 'mLinearLayoutAll'", LinearLayout.class);
        selectAllView = view;
        view.setOnClickListener(new StorePosterSelectAllClick(this, target));
        target.mImageViewSelected = Utils.findRequiredViewAsType(source, R.id.j6, "field 'mImageViewSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        StorePosterDetailListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mStateView = null;
        target.mIvChange = null;
        target.mIvBack = null;
        target.mTvToolbarName = null;
        target.mTvSelect = null;
        target.mPosterSelectRecyclerView = null;
        target.mLLNameChange = null;
        target.mPosterRecyclerView = null;
        target.mBottomProgressView = null;
        target.mLinearLayoutAll = null;
        target.mImageViewSelected = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        selectView.setOnClickListener(null);
        selectView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
