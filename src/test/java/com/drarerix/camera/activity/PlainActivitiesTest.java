package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.selfie.beauty.plus.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainActivitiesTest {

    private static Activity open(Class<? extends Activity> cls) {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void indexActivityOpens() {
        open(IndexActivity.class);
    }

    @Test
    public void puzzActivityOpens() {
        assertNotNull(open(PuzzActivity.class).getWindow().getDecorView());
    }

    @Test
    public void storeActivityOpens() {
        open(StoreActivity.class);
    }

    @Test
    public void mainViewPagerActivityShowsCameraAndStorePages() {
        ViewPager pager = (ViewPager) open(MainViewPagerActivity.class).findViewById(R.id.hr);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
