/*
 * Robolectric checks that simple activities open without finishing themselves, and that
 * MainViewPagerActivity hosts the camera and store activities as two pager pages. Embedded
 * activities go through ShadowEmbeddedActivities, which replaces
 * LocalActivityManager.startActivity only for the test that opts into it.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.selfie.beauty.plus.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlainActivitiesTest {

    /**
     * The host cannot launch through ActivityThread.startActivityNow, so embedded activities are
     * created by Robolectric; an id started again keeps its activity, as on a device.
     */
    @Implements(LocalActivityManager.class)
    public static class ShadowEmbeddedActivities {
        /**
         * Keyed by the id passed to startActivity. It is static, so the pager test clears it first
         * to drop activities left by an earlier run.
         */
        static final Map<String, Activity> started = new HashMap<>();

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // A repeated id returns the cached activity's window. A new id builds the activity
            // named by the intent's component through its full lifecycle, with a copy of the
            // intent.
            Activity activity = started.get(id);
            if (activity == null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, new Intent(intent)).setup().get();
                started.put(id, activity);
            }
            // Only the Window is returned, as the real method does.
            return activity.getWindow();
        }
    }

    @Test
    public void layoutOnlyActivitiesOpen() {
        // Each activity is built through create, start and resume; still running afterwards is the
        // whole check.
        for (Class<? extends Activity> cls : Arrays.asList(IndexActivity.class, PuzzActivity.class, StoreActivity.class)) {
            assertFalse(Robolectric.buildActivity(cls).setup().get().isFinishing());
        }
    }

    @Test
    @Config(shadows = ShadowEmbeddedActivities.class)
    public void mainViewPagerActivityShowsCameraThenStoreAndKeepsTwoPagesOnResume() {
        ShadowEmbeddedActivities.started.clear();
        ActivityController<MainViewPagerActivity> controller = Robolectric.buildActivity(MainViewPagerActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.hr);
        assertEquals(2, pager.getAdapter().getCount());
        // The ids "cameraActivity" and "storeActivity" must each map to the right class, with the
        // camera as page 0, shown first.
        assertSame(CameraActivity.class, ShadowEmbeddedActivities.started.get("cameraActivity").getClass());
        assertSame(StoreActivity.class, ShadowEmbeddedActivities.started.get("storeActivity").getClass());
        assertEquals(0, pager.getCurrentItem());
        // A pause and resume must not change the page count.
        controller.pause().resume();
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.hr)).getAdapter().getCount());
    }
}
