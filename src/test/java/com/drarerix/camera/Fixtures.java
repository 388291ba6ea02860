/*
 * Test helpers for work that completes asynchronously. waitUntil polls a condition while draining
 * the main looper, and cell forces a RecyclerView layout so that a given row's view exists.
 */
package com.drarerix.camera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.function.BooleanSupplier;

/** Waits shared by the tests that run work off the main thread and list cells. */
public final class Fixtures {

    private Fixtures() {
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds of a looper drain plus a 5 ms sleep, so roughly ten seconds before
        // giving up; each round lets main-thread posts run.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checks once more so that a timeout fails the test instead of returning silently.
        assertTrue(condition.getAsBoolean());
    }

    /** Lays the list out at 480x2000 and returns the view at the position. */
    public static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // A position outside the 2000-pixel-tall laid-out area has no holder, so this throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
