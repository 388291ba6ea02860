/*
 * Stores the Application in a static field during onCreate, so getInstance and getContext work
 * from anywhere afterwards and return null before that. onCreate also registers the activity stack
 * tracker for lifecycle callbacks and creates the ad manager singleton.
 */
package it.camera.app;

import android.app.Application;
import android.content.Context;

import org.ixvenex.ui.ActivityStackManager;
import org.ixvenex.ui.AdManager;

/**
 * The application: gives static access to itself and creates the ad manager at start.
 */
public class SweetApp extends Application {

    /** Purchase flags: stay false, nothing in the app sets them. */
    public static boolean isVip;
    public static boolean isPremium;

    private static SweetApp instance;

    private int orientation;
    private int filterIndex;
    private int styleId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        // Called only so that the singleton is created at start.
        AdManager.getInstance();
    }

    public static SweetApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public int getStyleId() {
        return styleId;
    }
}
