/*
 * Click handler for the poster carousel. Tapping a page makes that position the big view pager's
 * current item, so a side page can be brought to the center with a tap.
 */
package org.ixvenex.ui;

import android.view.View;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

import me.crosswall.lib.coverflow.core.PageItemClickListener;

/**
 * A tap on a side page of the big view turns to that page.
 */
public class PosterPageItemClickListener implements PageItemClickListener {

    final StorePosterUseDetailActivity activity;

    public PosterPageItemClickListener(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.mViewPager.setCurrentItem(position);
    }
}
