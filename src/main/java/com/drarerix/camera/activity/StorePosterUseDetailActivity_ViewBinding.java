/*
 * Wires the views of StorePosterUseDetailActivity for ButterKnife: the constructor looks up the
 * pager container, pager, page counter and load button by id, stores them in the activity and
 * attaches click listener objects to the close and share views. unbind clears those fields and
 * both listeners, and throws if called twice.
 */
package com.drarerix.camera.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import me.crosswall.lib.coverflow.core.PagerContainer;

import butterknife.internal.Utils;
import org.ixvenex.ui.StorePosterCloseClick;
import org.ixvenex.ui.StorePosterShareClick;

public class StorePosterUseDetailActivity_ViewBinding implements Unbinder {
    private StorePosterUseDetailActivity target;

    /**
     * The close and share views are not fields of the activity, so they are kept here for unbind
     * to reach.
     */
    private View closeView;
    private View shareView;

    public StorePosterUseDetailActivity_ViewBinding(final StorePosterUseDetailActivity target, View view) {
        this.target = target;

        View view2;
        target.mPagerContainer = Utils.findRequiredViewAsType(view, R.id.j9, "field 'mPagerContainer'", PagerContainer.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.j_, "field 'mViewPager'", ViewPager.class);
        target.mTextViewNum = Utils.findRequiredViewAsType(view, R.id.ip, "field 'mTextViewNum'", TextView.class);
        target.mLoadButton = Utils.findRequiredViewAsType(view, R.id.ja, "field 'mLoadButton'", DownLoadBottomProgressView.class);

        // The description strings name onCloseClick and onShareClick for the error raised when a
        // view is missing.
        view2 = Utils.findRequiredView(view, R.id.ho, "method 'onCloseClick'");
        closeView = view2;
        view2.setOnClickListener(new StorePosterCloseClick(this, target));

        view2 = Utils.findRequiredView(view, R.id.it, "method 'onShareClick'");
        shareView = view2;
        view2.setOnClickListener(new StorePosterShareClick(this, target));
    }

    @Override
    public void unbind() {
        StorePosterUseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mPagerContainer = null;
        target.mViewPager = null;
        target.mTextViewNum = null;
        target.mLoadButton = null;

        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
