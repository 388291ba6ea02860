/*
 * Pager adapter whose pages are the views in MainViewPagerActivity's view list. Both the count and
 * each page come from that list, so it must be filled before the pager asks for pages. Each view
 * is added to the container on instantiate, removed on destroy, and serves as its own page key.
 */
package org.ixvenex.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.activity.MainViewPagerActivity;

/**
 * Pages are the decor views of the activities that MainViewPagerActivity started.
 */
public class MainPagerAdapter extends PagerAdapter {

    final MainViewPagerActivity activity;

    public MainPagerAdapter(MainViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return MainViewPagerActivity.getViewList(activity).size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = MainViewPagerActivity.getViewList(activity).get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
