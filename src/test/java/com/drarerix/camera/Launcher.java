/*
 * A manual smoke run rather than an assertion test. It starts StoreServer, builds SplashActivity
 * through its full lifecycle and drains the main looper. It then dumps the visible text of the
 * activity window and of any dialog still showing. The finally block stops the server whatever
 * happens.
 */
package com.drarerix.camera;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.camera.activity.SplashActivity;

import org.ixvenex.server.StoreServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the device would: the store server replacement on 127.0.0.1, then the
 * launcher activity under Robolectric, and prints what the screen shows. Run by name:
 * mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        System.out.println("store server: " + StoreServer.start());
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Runs main-thread work posted during creation so that the dump shows the screen once
            // it has settled.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // Null when no dialog was created in this run.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        } finally {
            StoreServer.stop();
        }
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE, together with all its
     * children. Only TextViews with non-empty text are printed, and the indent stays the same at
     * every depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
