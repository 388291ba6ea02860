/*
 * Opens the reward dialog through AdWindowManager in a bare FragmentActivity while no ad is
 * served. It then checks that closing the dialog calls only onClose, dismisses the dialog and
 * leaves sticker/103 undownloaded.
 */
package org.ixvenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.DownloadPaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardPanelTest {

    @Test
    public void panelWithoutAdUnlocksNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdWindowManager.init(activity);
        final List<String> calls = new ArrayList<>();
        AdWindowManager.getInstance().showRewardDialog(activity, new RewardAdTarget(), new RewardAdCallback() {
            @Override
            public void onClose() {
                calls.add("close");
            }

            @Override
            public void onConfirm(RewardAdTarget target) {
                calls.add("confirm");
            }
        });
        // Reads the manager's dialog field directly, so it must already be set when
        // showRewardDialog returns.
        RewardDialog dialog = AdWindowManager.getInstance().dialog;
        assertTrue(dialog.isShowing());
        // Runs posted main-thread work so the content's visibility is settled before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No ad is served: the reward content stays hidden.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.pt).getVisibility());

        // Clicking ps must close the panel without calling onConfirm, which the single "close"
        // entry confirms.
        dialog.findViewById(R.id.ps).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        assertEquals("close", calls.get(0));
        assertFalse(dialog.isShowing());
        assertFalse(new File(DownloadPaths.getTargetPath("sticker/103")).exists());
    }
}
