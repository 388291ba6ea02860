/*
 * Drives CameraActivity and its CameraFragment with native graphics, so the pixels of real bitmaps
 * can be checked. launch starts the activity through CameraActivity.start and keeps the fragment
 * and its bottom bar, which the tests then click. The main looper is advanced by fixed amounts of
 * time because the bar's strips, the focus timers and the shot all run as posted work. Packs on
 * disk are wiped before each test. The magic.camera.frame property can name a PNG that becomes the
 * camera frame, and every shot is read back from StickerFragment.sourceBitmap.
 */
package com.drarerix.camera.activity.filterable;

import static com.drarerix.camera.Fixtures.cell;
import static org.ixvenex.ui.StickerFileUtils.deleteFile;
import static com.drarerix.camera.Fixtures.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.MallFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.ixnono.magicfilter.widget.MagicCameraView;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.PathConfig;
import org.ixvenex.StickerSelectType;
import org.ixvenex.server.StoreServer;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.FilterFactory;
import org.ixvenex.ui.FilterType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    /**
     * Filled in by launch. The controller is kept so tests can pause, resume and deliver new
     * intents to the same activity.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;
    private CameraFragment fragment;
    private CameraBottomBar bar;

    @Before
    public void clearPacks() {
        // Wipes the pack root so packs written by one test never show up in another test's sticker
        // strip.
        deleteFile(new File(PathConfig.basePath));
    }

    @After
    public void tearDown() {
        // Clears the frame override so the next test shoots the plain default frame again.
        System.clearProperty("magic.camera.frame");
        StoreServer.stop();
    }

    private static void idle(long ms) {
        // Runs main-looper tasks due within ms of fake time; posted delays fire only when the
        // clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds the launch intent through CameraActivity.start from a throwaway activity, so tests
     * use the same extras the app sends. The status value is passed through; -1 is used for a
     * plain start.
     */
    private static Intent startIntent(int status) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.start(from, status);
        return shadowOf(from).getNextStartedActivity();
    }

    private void launch() {
        controller = Robolectric.buildActivity(CameraActivity.class, startIntent(-1)).setup();
        activity = controller.get();
        // 100 ms lets the pager attach the fragment before item 0 and its bottom bar are read.
        idle(100);
        fragment = (CameraFragment) activity.pagerAdapter.getItem(0);
        bar = fragment.mCameraBottomBar;
    }

    private static void assertIcon(int res, ImageView view) {
        // Drawables loaded from the same resource share a constant state, so comparing constant
        // states shows which icon the view currently holds.
        assertSame(view.getContext().getResources().getDrawable(res).getConstantState(),
                view.getDrawable().getConstantState());
    }

    private static void writePng(File file, Bitmap bitmap) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs a pause and resume cycle before each shot, then clicks the shutter and returns the
     * bitmap it left in StickerFragment.sourceBitmap after 100 ms.
     */
    private Bitmap shoot() {
        controller.pause().resume();
        bar.shutterButton.performClick();
        idle(100);
        return StickerFragment.sourceBitmap;
    }

    /**
     * Works out the expected color by drawing one pixel of color through the color matrix
     * FilterFactory builds for type, so no filtered value is hard-coded.
     */
    private static int filtered(int color, FilterType type) {
        Bitmap one = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(FilterFactory.createFilter(type)));
        Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        src.eraseColor(color);
        new Canvas(one).drawBitmap(src, 0, 0, paint);
        return one.getPixel(0, 0);
    }

    /**
     * Waits 600 ms first so posted work from the previous step, such as opening the strip, has run
     * before the cell is clicked.
     */
    private static void tap(RecyclerView list, int position) {
        idle(600);
        cell(list, position).performClick();
    }

    private void openStrip(View button) {
        button.performClick();
        // 400 ms lets the strip finish showing or hiding before its visibility and scale are
        // checked.
        idle(400);
    }

    @Test
    public void opensWithPreviewBarAndTabs() {
        launch();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertTrue(fragment.isResumed());
        assertTrue(fragment.mMagicCameraView.isShown());
        assertTrue(bar.shutterButton.isShown());
        assertTrue(bar.previewImage.isShown());
        assertTrue(bar.sideImage.isShown());
        assertIcon(R.drawable.na, bar.filterButton);
        assertIcon(R.drawable.ne, (ImageView) bar.findViewById(R.id.zv));
        assertIcon(R.drawable.camera_more, bar.moreButton);
        assertEquals(View.GONE, bar.filterGroup.getVisibility());
        assertEquals(View.GONE, bar.stickerGroup.getVisibility());
        assertTrue(activity.mainTabLayout.isShown());
        assertEquals(View.VISIBLE, activity.mainTabLayout.cameraTabIndicator.getVisibility());
        assertEquals(View.INVISIBLE, activity.editPictureView.getVisibility());
        assertEquals(View.INVISIBLE, activity.cameraLoadingView.getVisibility());
        assertEquals(View.INVISIBLE, activity.mIvBack.getVisibility());
        assertEquals(View.INVISIBLE, activity.mIvOk.getVisibility());
    }

    @Test
    public void shutterTurnsFrameIntoRotatedPhotoInEditView() throws IOException {
        // The frame is 40x20: red on the left half, blue on the right.
        Bitmap frame = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(frame).drawRect(0, 0, 20, 20, red);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame.png");
        writePng(file, frame);
        System.setProperty("magic.camera.frame", file.getPath());
        launch();
        // With the orientation at 80 degrees, the 40x20 frame comes out 20x40 with red at the top
        // (10,5) and blue at the bottom (10,35), so the left edge ends up on top: a quarter turn
        // clockwise.
        CameraFragment.getOrientationListener(fragment).onOrientationChanged(80);

        bar.shutterButton.performClick();
        idle(100);
        Bitmap photo = StickerFragment.sourceBitmap;
        assertEquals(20, photo.getWidth());
        assertEquals(40, photo.getHeight());
        assertEquals(Color.RED, photo.getPixel(10, 5));
        assertEquals(Color.BLUE, photo.getPixel(10, 35));
        // The shot switches the screen to edit mode: the edit view, the back and ok buttons and
        // the edit bar show, and the tabs are hidden.
        assertEquals(View.VISIBLE, activity.editPictureView.getVisibility());
        assertEquals(View.VISIBLE, activity.mIvBack.getVisibility());
        assertEquals(View.VISIBLE, activity.mIvOk.getVisibility());
        assertEquals(View.VISIBLE, activity.rlEdit.getVisibility());
        assertEquals(View.GONE, activity.mainTabLayout.getVisibility());

        // A second shutter press while editing keeps the same bitmap and does not recycle it.
        bar.shutterButton.performClick();
        idle(100);
        assertSame(photo, StickerFragment.sourceBitmap);
        assertFalse(photo.isRecycled());
    }

    @Test
    public void flashStepsThroughItsIcons() {
        launch();
        // Each flash tap moves to the next icon: ku, then ks, then kt.
        bar.previewImage.performClick();
        assertIcon(R.drawable.ku, bar.previewImage);
        bar.previewImage.performClick();
        assertIcon(R.drawable.ks, bar.previewImage);
        bar.previewImage.performClick();
        assertIcon(R.drawable.kt, bar.previewImage);
    }

    @Test
    public void switchChangesFacingAndResetsFlashAndFocus() {
        launch();
        // The flash is first moved off its starting state and a focus rect is set, so the reset
        // can be seen after switching to the front camera.
        bar.previewImage.performClick();
        fragment.focusRect = new Rect(0, 0, 10, 10);
        bar.sideImage.performClick();
        idle(0);
        assertTrue(fragment.mMagicCameraView.isFrontCamera());
        // After the switch the flash is back on kt and the focus rect is cleared. The focus area
        // becomes a 74-pixel square centered at (w/2, w/2). One more tap gives ku, the first step
        // of the cycle.
        assertIcon(R.drawable.kt, bar.previewImage);
        assertNull(fragment.focusRect);
        int w = DisplayUtils.getScreenWidth(activity);
        assertEquals(new Rect(w / 2 - 37, w / 2 - 37, w / 2 + 37, w / 2 + 37), fragment.mMagicCameraView.getFocusArea());
        bar.previewImage.performClick();
        assertIcon(R.drawable.ku, bar.previewImage);
    }

    @Test
    public void filterStripSetsLiveFilterAndResetClearsIt() {
        launch();
        // Opening the filter strip shows it, changes the icon and shrinks the capture layout to
        // 0.4 scale. Tapping the SEPIA.ordinal() cell assumes the strip lists filters in
        // FilterType order.
        openStrip(bar.filterButton);
        assertEquals(View.VISIBLE, bar.filterGroup.getVisibility());
        assertIcon(R.drawable.n_, bar.filterButton);
        assertEquals(0.4f, bar.captureLayout.getScaleX(), 0.01f);
        tap(bar.filterGroup.recyclerView, FilterType.SEPIA.ordinal());
        openStrip(bar.filterButton);
        assertEquals(View.GONE, bar.filterGroup.getVisibility());
        assertIcon(R.drawable.na, bar.filterButton);
        assertEquals(1f, bar.captureLayout.getScaleX(), 0.01f);

        Bitmap photo = shoot();
        // The shot's pixel must equal the plain frame color drawn through the sepia matrix.
        assertEquals(filtered(MagicCameraView.PLAIN_COLOR, FilterType.SEPIA), photo.getPixel(5, 5));

        // A new plain intent leaves edit mode and drops the live filter, so the next shot is the
        // unfiltered plain color.
        controller.newIntent(startIntent(-1));
        idle(100);
        assertEquals(View.INVISIBLE, activity.editPictureView.getVisibility());
        assertEquals(MagicCameraView.PLAIN_COLOR, shoot().getPixel(5, 5));
    }

    @Test
    public void stickerStripAddsStickersAndOpensStoreAndManager() throws IOException {
        // Writes a red 40x40 sticker as pack 7 at basePath/7/7/sticker-1.png before launch so the
        // strip lists it.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        writePng(new File(PathConfig.basePath, "7/7/sticker-1.png"), red);
        launch();
        openStrip(bar.findViewById(R.id.zv));
        assertEquals(View.VISIBLE, bar.stickerGroup.getVisibility());
        assertIcon(R.drawable.nd, (ImageView) bar.findViewById(R.id.zv));
        List<StickerItem> items = bar.stickerGroup.adapter.items;
        // The strip holds seven entries: store first, then an entry with no path, the recommended
        // pack 101, pack 7 at index 3, and settings last.
        assertEquals(7, items.size());
        assertEquals(StickerSelectType.STORE, items.get(0).getStickerSelectType());
        assertNull(items.get(1).getPath());
        assertEquals(101, items.get(2).getId());
        assertEquals(7, items.get(3).getId());
        assertEquals(StickerSelectType.SETTINGS, items.get(6).getStickerSelectType());

        RecyclerView list = bar.stickerGroup.recyclerView;
        // Choosing pack 7 puts the red sticker at the photo's center. Choosing entry 1 removes it,
        // so the center is the plain color again.
        tap(list, 3);
        Bitmap photo = shoot();
        assertEquals(Color.RED, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        tap(list, 1);
        photo = shoot();
        assertEquals(MagicCameraView.PLAIN_COLOR, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));

        // The store entry starts StoreStickersListActivity for a result with code 9527 and
        // StartFrom 11.
        tap(list, 0);
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9527, forResult.requestCode);
        Intent store = forResult.intent;
        assertEquals(StoreStickersListActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(11, store.getIntExtra("StartFrom", 0));
        // The settings entry starts the manager; an OK result from it closes the sticker strip.
        tap(list, 6);
        Intent manager = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StickerManagerActivity.class.getName(), manager.getComponent().getClassName());
        shadowOf(activity).receiveResult(manager, Activity.RESULT_OK, null);
        idle(400);
        assertEquals(View.GONE, bar.stickerGroup.getVisibility());
    }

    @Test
    public void recommendedPackDownloadsOnTap() throws Exception {
        // Needs the server because tapping the recommended pack downloads it.
        StoreServer.start();
        launch();
        openStrip(bar.findViewById(R.id.zv));
        RecyclerView list = bar.stickerGroup.recyclerView;
        List<StickerItem> items = bar.stickerGroup.adapter.items;
        tap(list, 2);
        // The tap sets download state 1 at once. After the download the strip is rebuilt: 101
        // moves to slot 3 as an installed pack with its file path, and 102 takes slot 2.
        assertEquals(1, items.get(2).getDownloadState());
        File pack = new File(PathConfig.basePath, "101/101/sticker-1.png");
        waitUntil(() -> bar.stickerGroup.adapter.items.get(2).getId() != 101);
        assertTrue(pack.isFile());
        items = bar.stickerGroup.adapter.items;
        assertEquals(102, items.get(2).getId());
        assertEquals(101, items.get(3).getId());
        assertEquals(pack.getPath(), items.get(3).getPath());
    }

    @Test
    public void tapShowsFocusSquareAndStillnessFocusesAgain() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers an accelerometer so the shake events below reach a listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        launch();
        MagicCameraView camera = fragment.mMagicCameraView;
        int w = DisplayUtils.getScreenWidth(activity);
        // Focus starts centered on the screen width.
        assertEquals(w / 2, camera.getFocusArea().centerX());
        // Focus is set to an empty rect and the shake is sent; without a tap, the movement brings
        // focus back to the default center square.
        camera.focus(new Rect());
        shake(sensors);
        assertEquals(new Rect(w / 2 - 37, w / 2 - 37, w / 2 + 37, w / 2 + 37), camera.getFocusArea());

        long t = SystemClock.uptimeMillis();
        // A tap at (100,150) centers the focus square there. After idle(0) the camera focuses on
        // that same rect, and 3 s later the square is hidden.
        fragment.mFocusView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        fragment.mFocusView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 150, 0));
        Rect square = fragment.mFocusView.getFocusRect();
        assertEquals(100, square.centerX());
        assertEquals(150, square.centerY());
        idle(0);
        assertEquals(square, camera.getFocusArea());
        idle(3000);
        assertNull(fragment.mFocusView.getFocusRect());

        // After a tap, a shake refocuses on the tapped square rather than the center. Straight
        // after the shake the area is still the empty rect; it changes only once 300 ms have
        // passed.
        camera.focus(new Rect());
        shake(sensors);
        assertEquals(new Rect(), camera.getFocusArea());
        idle(300);
        assertEquals(square, camera.getFocusArea());
    }

    private static void shake(SensorManager sensors) {
        // Three accelerometer readings: at rest, then a step of 3 on x held for two readings;
        // idle(0) then delivers whatever the listener posts.
        float[][] moves = {{0, 0, 9.8f}, {3, 0, 9.8f}, {3, 0, 9.8f}};
        for (float[] values : moves) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(values).build());
        }
        idle(0);
    }

    @Test
    public void tabsAndSwipeMoveBetweenCameraAndStore() {
        launch();
        // The mall tab moves the pager to page 1, adds a MallFragment, and swaps which tab
        // indicator is visible.
        activity.mainTabLayout.mallTab.performClick();
        idle(100);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertTrue(activity.pagerAdapter.getItem(1) instanceof MallFragment);
        assertTrue(activity.pagerAdapter.getItem(1).isAdded());
        assertEquals(View.GONE, activity.mainTabLayout.cameraTabIndicator.getVisibility());
        assertEquals(View.VISIBLE, activity.mainTabLayout.mallTabIndicator.getVisibility());
        activity.mainTabLayout.homeTab.performClick();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.mainTabLayout.cameraTabIndicator.getVisibility());
        // Changing the page directly updates the indicators the same way a tab tap does.
        activity.mViewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, activity.mainTabLayout.mallTabIndicator.getVisibility());
        activity.mViewPager.setCurrentItem(0);
        assertEquals(View.GONE, activity.mainTabLayout.mallTabIndicator.getVisibility());
    }

    @Test
    public void backAndNewIntentsFollowTheScreenState() throws InterruptedException {
        launch();
        activity.mViewPager.setCurrentItem(1);
        // Back on the store page returns to the camera page instead of finishing.
        activity.onBackPressed();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertFalse(activity.isFinishing());

        shoot();
        // Back while editing shows the leave dialog with its title and message. Its l2 button
        // closes the dialog and leaves edit mode, and the shutter can shoot again.
        activity.onBackPressed();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.edit_leave_title), ((TextView) menu.findViewById(R.id.kz)).getText().toString());
        assertEquals(activity.getString(R.string.edit_leave_message), ((TextView) menu.findViewById(R.id.l0)).getText().toString());
        menu.findViewById(R.id.l2).performClick();
        assertFalse(menu.isShowing());
        assertEquals(View.INVISIBLE, activity.editPictureView.getVisibility());
        bar.shutterButton.performClick();
        idle(100);
        assertEquals(View.VISIBLE, activity.editPictureView.getVisibility());

        openStrip(bar.filterButton);
        // A new intent with status 3 closes the open filter strip, leaves edit mode and shows the
        // tabs again.
        controller.newIntent(startIntent(3));
        idle(400);
        assertEquals(View.GONE, bar.filterGroup.getVisibility());
        assertEquals(View.INVISIBLE, activity.editPictureView.getVisibility());
        assertEquals(View.VISIBLE, activity.mainTabLayout.getVisibility());

        controller.newIntent(startIntent(14));
        // Status 14 sets editPictureView.pendingStickerAdd; the test polls until it clears.
        waitUntil(() -> !activity.editPictureView.pendingStickerAdd);

        // With no strip, edit or other page open, back finishes the activity; the controller then
        // runs the rest of the lifecycle.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
