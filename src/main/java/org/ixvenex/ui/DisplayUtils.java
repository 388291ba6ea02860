/*
 * Stateless helpers that read the context's display metrics or the activity's default display;
 * nothing is cached between calls.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;

/**
 * Screen sizes, dp/px conversion and display rotation.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest integer for non-negative input: 10 dp
        // at density 2.625 is 26.25, which gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        // The same rounding in the other direction: 100 px at density 3 is 33.33, which gives 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The display's rotation in degrees: 0, 90, 180 or 270.
     */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // ROTATION_0 and any unknown value both give 0.
            default:
                return 0;
        }
    }
}
