/*
 * Tracks live activities through the application lifecycle callbacks, adding on create and
 * removing on destroy, so any screen can finish others by class through the shared instance. The
 * list fills only after the instance is registered with the Application, and the other callbacks
 * are left empty.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the created, not yet destroyed activities so one screen can close another.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly at class load; every caller shares this one list.
     */
    private static final ActivityStackManager instance = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void finishActivity(Class<? extends Activity> cls) {
        // The loop walks a copy, so lifecycle callbacks that change the list cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: instances of subclasses of cls are left running.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equality, so an activity that was never added is ignored.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
