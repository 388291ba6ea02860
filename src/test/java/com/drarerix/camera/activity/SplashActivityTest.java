/*
 * Robolectric tests of SplashActivity's first-launch flow. A privacy dialog closes only through
 * its buttons, and agreeing shows a guide. The guide's enter and skip buttons write every feature
 * preference and open CameraActivity. Once is_first_launch is false, the activity jumps straight
 * to the camera. Robolectric gives each test a fresh application, so each test starts as a first
 * launch unless it launches twice itself.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.bean.AppConfig;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.CollageSetting;
import org.ixvenex.ColorSelector;
import org.ixvenex.DoodleSetting;
import org.ixvenex.FilterSetting;
import org.ixvenex.FrameSetting;
import org.ixvenex.MosaicSetting;
import org.ixvenex.StickerSetting;
import org.ixvenex.TextSetting;
import org.ixvenex.ui.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The preference keys of every feature that the guide turns on or off together.
     */
    private static final String[] FEATURES = {StickerSetting.KEY, FilterSetting.KEY, FrameSetting.KEY,
            TextSetting.KEY, DoodleSetting.KEY, MosaicSetting.KEY, CollageSetting.KEY};

    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains the main looper so that the dialog and any posted navigation have happened before
        // the test looks.
        idle();
        return activity;
    }

    private SplashActivity agreeToGuide() {
        SplashActivity activity = launch();
        // Confirm on the privacy dialog is the agree button.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        idle();
        return activity;
    }

    private void assertOpensCamera(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The default of true makes this fail if the flag was never written.
        assertFalse(PreferenceUtils.getBoolean(context, "is_first_launch", true));
    }

    @Test
    public void privacyDialogIsShownAndNotCancellable() {
        SplashActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Neither back nor touches outside close it; the back press below also shows that the
        // activity stays open.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_guide).getVisibility());
    }

    @Test
    public void declineFinishes() {
        SplashActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Declining finishes the splash without starting anything.
        dialog.findViewById(R.id.common_dialog_cancel).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeShowsGuideWithTopImageAt720To342() {
        SplashActivity activity = agreeToGuide();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_guide).getVisibility());
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = activity.findViewById(R.id.top_img).getLayoutParams();
        assertEquals(width, params.width);
        // Height keeps the 720:342 ratio with integer division; for example, a width of 1080 gives
        // 1080*342/720 = 513.
        assertEquals(width * 342 / 720, params.height);
        // A positive intrinsic width shows that an image was actually set.
        assertTrue(((ImageView) activity.findViewById(R.id.top_img)).getDrawable().getIntrinsicWidth() > 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void enterTurnsFeaturesOffAndOpensCamera() {
        SplashActivity activity = agreeToGuide();
        activity.findViewById(R.id.enter).performClick();
        idle();
        // The default of true means a key that was never written would pass as on, so only a
        // written false satisfies the check.
        for (String key : FEATURES) {
            assertFalse(key, PreferenceUtils.getBoolean(context, key, true));
        }
        assertOpensCamera(activity);
    }

    @Test
    public void skipTurnsFeaturesOnAndOpensCamera() {
        SplashActivity activity = agreeToGuide();
        activity.findViewById(R.id.skip).performClick();
        idle();
        // Here the default is false, so each key must have been written as true.
        for (String key : FEATURES) {
            assertTrue(key, PreferenceUtils.getBoolean(context, key, false));
        }
        assertOpensCamera(activity);
    }

    @Test
    public void nextLaunchGoesStraightToCamera() {
        agreeToGuide().findViewById(R.id.skip).performClick();
        idle();
        // Counting the shown dialogs before the second launch proves that it opens none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity second = launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void firstConfiguredColourIsSelected() {
        launch();
        // The stored value is the first configured colour's id as a string, written by launching
        // alone, before any dialog is answered.
        int first = AppConfig.getConfig(context).getColorItemBeanList().get(0).getId();
        assertEquals(String.valueOf(first), PreferenceUtils.getString(context, ColorSelector.KEY, null));
    }
}
