/*
 * When the pager settles on a page, looks up the matching child activity in
 * MainViewPagerActivity's local activity manager by its id and asks that window's decor view to
 * take focus.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.drarerix.camera.activity.MainViewPagerActivity;

/**
 * Gives the page's activity focus when its page is selected: page 0 is the camera, page 1 the
 * store.
 */
public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MainViewPagerActivity activity;

    public MainPageChangeListener(MainViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0, not only 1, resolves to the storeActivity id.
        Activity page = MainViewPagerActivity.getLocalActivityManager(activity)
                .getActivity(position == 0 ? "cameraActivity" : "storeActivity");
        // If no activity was started under that id, the result is null and focus is left alone.
        if (page != null) {
            page.getWindow().getDecorView().requestFocus();
        }
    }
}
