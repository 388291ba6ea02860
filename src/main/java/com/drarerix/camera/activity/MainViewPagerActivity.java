/*
 * Hosts two embedded activities, a camera screen and a store screen, as pages of a ViewPager by
 * running them through a LocalActivityManager and using their decor views as page views. The host
 * forwards its lifecycle to the manager: create in onCreate, resume and page rebuild in onResume,
 * stop in onPause, destroy in onDestroy. The page views and the manager are private, so the static
 * accessors expose them to the adapter and page listener it builds. The manager is created in
 * onCreate, so it exists before onResume starts the embedded activities.
 */
package com.drarerix.camera.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;

import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ui.MainPageChangeListener;
import org.ixvenex.ui.MainPagerAdapter;

@Deprecated
public class MainViewPagerActivity extends BaseActivity {

    /**
     * Decor views of the embedded activities, in page order: camera first, store second.
     */
    private List<View> viewList = new ArrayList<>();
    @BindView(R.id.hr)
    ViewPager mViewPager;
    /**
     * Created in onCreate; it must exist before initPages, which onResume calls.
     */
    private LocalActivityManager localActivityManager;
    private MainPagerAdapter pagerAdapter;

    /**
     * Runs on every resume, so it clears the list first to avoid appending duplicate pages. The
     * same Intent object is reused, and its "id" extra is overwritten from 1 to 2 before the store
     * activity starts.
     */
    private void initPages() {
        viewList.clear();
        Intent intent = new Intent();
        intent.setClass(this, CameraActivity.class);
        intent.putExtra("id", 1);
        viewList.add(startTabActivity("cameraActivity", intent));
        intent.setClass(this, StoreActivity.class);
        intent.putExtra("id", 2);
        viewList.add(startTabActivity("storeActivity", intent));
        pagerAdapter = new MainPagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    /**
     * Static accessors take the activity as an argument and hand its private fields to code
     * outside the class.
     */
    public static List<View> getViewList(MainViewPagerActivity activity) {
        return activity.viewList;
    }

    public static LocalActivityManager getLocalActivityManager(MainViewPagerActivity activity) {
        return activity.localActivityManager;
    }

    /**
     * Starts or reuses the embedded activity under tabId and returns its window's decor view for
     * use as a page.
     */
    private View startTabActivity(String tabId, Intent intent) {
        return localActivityManager.startActivity(tabId, intent).getDecorView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.af);
        ButterKnife.bind(this);
        // The second argument is single mode, which keeps at most one embedded activity resumed at
        // a time; dispatchCreate passes saved state down to them.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the embedded activities whenever the host pauses.
        localActivityManager.dispatchStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPages();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes isFinishing() so the embedded activities know whether the host is finishing or
        // only being destroyed temporarily.
        localActivityManager.dispatchDestroy(isFinishing());
    }

}
