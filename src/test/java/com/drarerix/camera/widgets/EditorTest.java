/*
 * Tests the photo editor end to end on solid-colour PNGs written by the tests themselves, and
 * offers helpers that other tests reuse. open() starts PhotoEditActivity through its static start
 * methods from a throwaway activity and lays the window out at 480×800. Tests then tap tool tabs,
 * strip cells and panel items, and check visibility and pixels of StickerFragment.sourceBitmap,
 * the static bitmap that confirmed edits replace. While an edit is pending the bar mAbv is shown:
 * its confirm view applies the edit and its cancel view discards it. Downloads and saved photos
 * are deleted after each test, so saved files can be counted.
 */
package com.drarerix.camera.widgets;

import static com.drarerix.camera.Fixtures.waitUntil;
import static org.ixvenex.ui.StickerFileUtils.deleteFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.sticker.StickerView;
import com.drarerix.sticker.TextSticker;

import org.ixvenex.DownloadPaths;
import org.ixvenex.PathConfig;
import org.ixvenex.ui.AppConstants;
import org.ixvenex.ui.CameraEvent;
import org.ixvenex.ui.PhotoSourceType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The photo editor (PhotoEditActivity + EditPictureView) on photos made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Fill colour of generated photos. Several tests compare the centre pixel against it to tell
     * whether an edit changed the photo.
     */
    static final int BLUE = Color.BLUE;

    @After
    public void tearDown() {
        // The save tests count the files in SAVE_PATH, so anything left over from an earlier test
        // would break those counts.
        deleteFile(new File(DownloadPaths.getTargetPath("")));
        deleteFile(new File(AppConstants.SAVE_PATH));
    }

    /**
     * Writes a w×h PNG filled with one colour, creating parent directories as needed, and returns
     * its absolute path. PNG is lossless, so every decoded pixel is exactly that colour.
     */
    static String photo(File file, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    public static String photo() throws Exception {
        // 200×100 makes a rotation visible (width becomes 100) and gives the crop screen a 2:1
        // frame.
        return photo(File.createTempFile("photo", ".png"), 200, 100, BLUE);
    }

    static void idle() {
        // Runs every task already posted to the main looper, for clicks whose effects are posted
        // rather than run at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static PhotoEditActivity open(String path, int status) {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // A positive status goes through startWithStatus, which the editor acts on after a delay.
        // Zero or less uses the plain start.
        if (status > 0) {
            PhotoEditActivity.startWithStatus(launcher, path, PhotoSourceType.ALBUM, status);
        } else {
            PhotoEditActivity.start(launcher, path, PhotoSourceType.ALBUM);
        }
        // The launcher only records the intent, and building the editor from it gives the editor
        // the same extras a real start would pass.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    public static void layout(View view) {
        idle();
        // Idles first so posted work has run, then forces an exact 480×800 measure and layout.
        // This gives children real sizes, binds the visible recycler rows and makes touch
        // coordinates land.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * The action bar's child index picks the tool: 0 filter, 1 sticker, 2 adjust, 3 doodle and 4
     * text, as eachTabShowsExactlyItsStrip checks.
     */
    public static void tab(EditPictureView view, int index) {
        ((ViewGroup) view.mPhotoActionBar).getChildAt(index).performClick();
        layout(view.getRootView());
    }

    /** Taps a cell of a strip. */
    public static void cell(View strip, int position) {
        layout(strip.getRootView());
        // A strip keeps its list under one of two ids, and a01 is tried first. The position must
        // be a row bound by the layout just done, or the view holder lookup returns null and the
        // tap throws.
        RecyclerView list = strip.findViewById(R.id.a01) != null ? strip.findViewById(R.id.a01) : strip.findViewById(R.id.o6);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout(strip.getRootView());
    }

    /** Taps item i of the panel dialog shown last. */
    static void pick(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking that the dialog is shown before the tap and gone after it means every pick also
        // proves that choosing an item closes the panel.
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(R.id.edit_list)).getChildAt(i).performClick();
        assertFalse(dialog.isShowing());
    }

    static void touch(View view, int action, float x, float y, long time) {
        // Each call dispatches one event whose down time equals its event time. The event is
        // recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static int centre(Bitmap bitmap) {
        // Integer division picks the centre, for example pixel (100, 50) on a 200×100 photo.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static StickerView stickers(EditPictureView view) {
        // The sticker view is the overlay's first child.
        return (StickerView) view.overlayView.getChildAt(0);
    }

    static void confirm(EditPictureView view) {
        // The click is followed by an idle so the posted work that applies the edit has finished
        // before sourceBitmap is read.
        view.mAbv.confirmView.performClick();
        idle();
    }

    @Test
    public void openPhotoShowsItInFilterModeAndDispatchesStatusLater() throws Exception {
        PhotoEditActivity activity = open(photo(), 0);
        EditPictureView view = activity.editPictureView;
        assertEquals(200, StickerFragment.sourceBitmap.getWidth());
        assertEquals(BLUE, centre(StickerFragment.sourceBitmap));
        assertEquals(View.VISIBLE, view.filterHorizentationGroup.getVisibility());
        assertEquals(View.VISIBLE, view.mMagicImageView.getVisibility());
        assertEquals(View.GONE, view.mAbv.getVisibility());
        assertEquals(BLUE, centre(view.overlayView.getResultBitmap()));

        // With status 13 the sticker strip is still hidden 400 ms after opening and shown by 600
        // ms. The status is therefore acted on after a delay that falls between the two.
        view = open(photo(), 13).editPictureView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, view.stickerHorizontalGroup.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, view.stickerHorizontalGroup.getVisibility());
    }

    @Test
    public void resumedEditorLoadsStickerPacksAgain() throws Exception {
        EditPictureView view = open(photo(), 0).editPictureView;
        // The pack file is written while editing is paused, so only the resume can find it. It
        // must appear with id 7, matching the directory it was written to.
        view.pauseEditing();
        photo(new File(PathConfig.basePath, "7/7/sticker-1.png"), 60, 60, Color.RED);
        view.onResumeEditing();
        boolean found = false;
        for (StickerItem item : view.stickerHorizontalGroup.adapter.items) {
            found |= item.getId() == 7;
        }
        assertTrue(found);
    }

    @Test
    public void eachTabShowsExactlyItsStrip() throws Exception {
        EditPictureView view = open(photo(), 0).editPictureView;
        View[] strips = {view.filterHorizentationGroup, view.stickerHorizontalGroup, view.adjustView,
                view.graffitiHorizontalGroup, view.textHorizontalGroup};
        // Going from the last tab to the first means even the first tap leaves the filter strip
        // shown at open, so every check follows a real switch.
        for (int i = strips.length - 1; i >= 0; i--) {
            tab(view, i);
            for (int j = 0; j < strips.length; j++) {
                assertEquals(i == j, strips[j].getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void filterConfirmReplacesPhotoCancelAndNoneHideBar() throws Exception {
        EditPictureView view = open(photo(), 0).editPictureView;
        Bitmap original = StickerFragment.sourceBitmap;
        // Choosing filter cell 2 shows the bar and hides the overlay while the filter is
        // previewed.
        cell(view.filterHorizentationGroup, 2);
        assertEquals(View.VISIBLE, view.mAbv.getVisibility());
        assertEquals(View.GONE, view.overlayView.getVisibility());
        // A tap on the bar's title stays on the bar: the tool tab under it is not switched to.
        View screen = (View) view.mAbv.getParent();
        // The touches land 10 pixels below the bar's top in the bar's parent, and the filter strip
        // must stay visible, so no tab under the bar took the tap.
        touch(screen, MotionEvent.ACTION_DOWN, 240, view.mAbv.getTop() + 10, 0);
        touch(screen, MotionEvent.ACTION_UP, 240, view.mAbv.getTop() + 10, 0);
        idle();
        assertEquals(View.VISIBLE, view.filterHorizentationGroup.getVisibility());
        view.mAbv.cancelView.performClick();
        idle();
        assertEquals(View.GONE, view.mAbv.getVisibility());
        assertEquals(View.VISIBLE, view.overlayView.getVisibility());
        // After cancel, sourceBitmap is still the very same bitmap object that was shown at open.
        assertEquals(original, StickerFragment.sourceBitmap);

        cell(view.filterHorizentationGroup, 2);
        confirm(view);
        int gray = centre(StickerFragment.sourceBitmap);
        // A grey pixel has equal red, green and blue values and is not the original blue.
        assertTrue(gray != BLUE && Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        assertEquals(View.GONE, view.mAbv.getVisibility());
        assertEquals(View.VISIBLE, view.overlayView.getVisibility());

        // Picking cell 1 and then cell 0 must end with the bar hidden.
        cell(view.filterHorizentationGroup, 1);
        cell(view.filterHorizentationGroup, 0);
        assertEquals(View.GONE, view.mAbv.getVisibility());
    }

    @Test
    public void adjustRotatesOnConfirmAndCancelKeepsPhoto() throws Exception {
        EditPictureView view = open(photo(), 0).editPictureView;
        tab(view, 2);
        cell(view.adjustView, 1);
        assertEquals(View.VISIBLE, view.mAbv.getVisibility());
        view.mAbv.cancelView.performClick();
        // Checked without idling, so cancel restores the width synchronously. After confirm the
        // 200×100 photo has become 100×200.
        assertEquals(200, StickerFragment.sourceBitmap.getWidth());
        cell(view.adjustView, 1);
        confirm(view);
        assertEquals(100, StickerFragment.sourceBitmap.getWidth());
        assertEquals(200, StickerFragment.sourceBitmap.getHeight());
        assertEquals(View.GONE, view.mAbv.getVisibility());
    }

    @Test
    public void pickedStickerIsFlattenedOnConfirmAndClearedOnCancel() throws Exception {
        // The 60×60 red sticker is written before the editor opens, so pack 7 is found when the
        // strips first load.
        photo(new File(PathConfig.basePath, "7/7/sticker-1.png"), 60, 60, Color.RED);
        EditPictureView view = open(photo(), 0).editPictureView;
        tab(view, 1);
        int position = -1;
        // Finds the adapter position of pack 7. If it were listed twice, the last match would win.
        for (int i = 0; i < view.stickerHorizontalGroup.adapter.items.size(); i++) {
            if (view.stickerHorizontalGroup.adapter.items.get(i).getId() == 7) {
                position = i;
            }
        }
        // Idles a full second so work posted with a delay has run before the strip is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell(view.stickerHorizontalGroup, position);
        // Item 0 of the pack's panel adds a sticker that becomes current and shows the bar. Cancel
        // must remove it and leave the photo blue.
        pick(0);
        assertNotNull(stickers(view).getCurrentSticker());
        assertEquals(View.VISIBLE, view.mAbv.getVisibility());
        view.mAbv.cancelView.performClick();
        assertEquals(null, stickers(view).getCurrentSticker());
        assertEquals(BLUE, centre(StickerFragment.sourceBitmap));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell(view.stickerHorizontalGroup, position);
        pick(0);
        confirm(view);
        // A red centre after confirm means the sticker was merged into sourceBitmap over the
        // photo's centre, and no sticker is left current.
        assertEquals(Color.RED, centre(StickerFragment.sourceBitmap));
        assertEquals(null, stickers(view).getCurrentSticker());
    }

    @Test
    public void textIsAddedColouredFontedEditedAndFlattened() throws Exception {
        // The font is placed where downloaded store font 5 would be unpacked (same layout as
        // 201/201.ttf in the store test), so the font panel has an entry to pick.
        File font = new File(DownloadPaths.getTargetPath("font/5.zip"), "5/5.ttf");
        font.getParentFile().mkdirs();
        Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"), font.toPath());
        PhotoEditActivity activity = open(photo(), 0);
        EditPictureView view = activity.editPictureView;
        tab(view, 4);
        // Cell 0 adds a text sticker with the default string. Cell 1's panel item 2 makes it red,
        // and cell 2's panel item 1 replaces the default typeface.
        cell(view.textHorizontalGroup, 0);
        TextSticker text = (TextSticker) stickers(view).getCurrentSticker();
        assertEquals(activity.getString(R.string.ex), text.getText());
        assertEquals(View.VISIBLE, view.mAbv.getVisibility());
        cell(view.textHorizontalGroup, 1);
        pick(2);
        assertEquals(Color.RED, text.getColor());
        cell(view.textHorizontalGroup, 2);
        pick(1);
        assertTrue(text.getTypeface() != Typeface.DEFAULT);

        float x = stickers(view).getWidth() / 2f, y = stickers(view).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps 120 ms apart at the centre of the sticker view open the text dialog, which is
        // prefilled with the sticker's current text.
        touch(stickers(view), MotionEvent.ACTION_DOWN, x, y, t);
        touch(stickers(view), MotionEvent.ACTION_UP, x, y, t + 50);
        touch(stickers(view), MotionEvent.ACTION_DOWN, x, y, t + 120);
        touch(stickers(view), MotionEvent.ACTION_UP, x, y, t + 170);
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText input = editor.findViewById(R.id.edit_input);
        assertTrue(editor.isShowing());
        assertEquals(text.getText(), input.getText().toString());
        input.setText("Hi");
        // Confirming writes the new text into the same sticker object and keeps it current.
        editor.findViewById(R.id.edit_confirm).performClick();
        assertEquals("Hi", text.getText());
        assertEquals(text, stickers(view).getCurrentSticker());
        assertFalse(editor.isShowing());

        confirm(view);
        Bitmap result = StickerFragment.sourceBitmap;
        boolean red = false;
        // Any single pixel with red above 200 and blue below 60 proves the red text was drawn over
        // the blue photo.
        for (int i = 0; i < result.getWidth(); i++) {
            for (int j = 0; j < result.getHeight(); j++) {
                red |= Color.red(result.getPixel(i, j)) > 200 && Color.blue(result.getPixel(i, j)) < 60;
            }
        }
        assertTrue(red);
        assertEquals(null, stickers(view).getCurrentSticker());
    }

    @Test
    public void doodleFollowsUndoRedoClearAndIsFlattened() throws Exception {
        EditPictureView view = open(photo(), 0).editPictureView;
        tab(view, 3);
        RecyclerView row = view.graffitiHorizontalGroup.findViewById(R.id.a01);
        String[] states = new String[1];
        // Lays out, then records for rows 2 to 4 a 1 if the row is fully opaque and a 0 otherwise.
        // For example, 101 means rows 2 and 4 are opaque.
        Runnable read = () -> {
            layout(view.getRootView());
            states[0] = "";
            for (int i = 2; i < 5; i++) {
                states[0] += row.findViewHolderForAdapterPosition(i).itemView.getAlpha() == 1f ? "1" : "0";
            }
        };
        read.run();
        assertEquals("000", states[0]);
        // Cell 0's item 5 and cell 1's item 4 set the brush, and after confirm the stroke must be
        // green at the centre.
        cell(view.graffitiHorizontalGroup, 0);
        pick(5);
        cell(view.graffitiHorizontalGroup, 1);
        pick(4);
        View overlay = view.overlayView;
        float y = overlay.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A horizontal stroke across the middle, from x 10 to width minus 10, passes over the
        // centre pixel checked after confirm.
        touch(overlay, MotionEvent.ACTION_DOWN, 10, y, t);
        touch(overlay, MotionEvent.ACTION_MOVE, overlay.getWidth() / 2f, y, t + 10);
        touch(overlay, MotionEvent.ACTION_UP, overlay.getWidth() - 10, y, t + 20);
        assertEquals(View.VISIBLE, view.mAbv.getVisibility());
        read.run();
        assertEquals("101", states[0]);
        // Tapping row 2 after the stroke gives 010, and tapping row 3 then restores 101.
        cell(view.graffitiHorizontalGroup, 2);
        read.run();
        assertEquals("010", states[0]);
        cell(view.graffitiHorizontalGroup, 3);
        read.run();
        assertEquals("101", states[0]);
        confirm(view);
        assertEquals(Color.GREEN, centre(StickerFragment.sourceBitmap));

        // After confirm, a new short stroke starts another edit. Tapping row 4 then makes all
        // three rows translucent again (000).
        touch(overlay, MotionEvent.ACTION_DOWN, 10, 10, t + 30);
        touch(overlay, MotionEvent.ACTION_UP, 20, 10, t + 40);
        cell(view.graffitiHorizontalGroup, 4);
        read.run();
        assertEquals("000", states[0]);
    }

    @Test
    public void backOpensMenuWhoseItemsCloseItOrLeave() throws Exception {
        PhotoEditActivity activity = open(photo(), 0);
        // The first back press shows the menu and l1 closes it. A second back press followed by l2
        // finishes the editor.
        activity.onBackPressed();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.l1).performClick();
        assertFalse(menu.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        menu.findViewById(R.id.l2).performClick();
        assertTrue(activity.isFinishing());
        activity.finish();
    }

    @Test
    public void saveWritesPhotoAndOpensShareButNotWhileAnEditIsPending() throws Exception {
        PhotoEditActivity activity = open(photo(), 0);
        EditPictureView view = activity.editPictureView;
        cell(view.filterHorizentationGroup, 2);
        // With a filter pending, save does nothing: the editor stays open and SAVE_PATH has no
        // listing. File.list returns null when the path is not a directory.
        view.mIvSave.performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(null, new File(AppConstants.SAVE_PATH).list());
        view.mAbv.cancelView.performClick();

        // A save that cannot write its file still reports its end.
        List<CameraEvent> events = new ArrayList<>();
        // Events go to a list instead of the activity. A plain file sitting at SAVE_PATH makes the
        // write fail, yet EDITSAVEFINISH must still be sent. Afterwards the file is removed and
        // the activity restored as proxy.
        view.setmIProxy(events::add);
        File blocked = new File(AppConstants.SAVE_PATH);
        blocked.getParentFile().mkdirs();
        blocked.createNewFile();
        view.mIvSave.performClick();
        waitUntil(() -> events.contains(CameraEvent.EDITSAVEFINISH));
        blocked.delete();
        view.setmIProxy(activity);

        // A working save finishes the editor and opens the share screen. The share intent's
        // bitmapName gives the non-empty .jpg, which must be the only file saved.
        view.mIvSave.performClick();
        waitUntil(activity::isFinishing);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(AppConstants.SAVE_PATH, share.getStringExtra("bitmapName") + ".jpg");
        assertTrue(saved.length() > 0);
        assertEquals(1, new File(AppConstants.SAVE_PATH).list().length);
    }

    @Test
    public void stickerFragmentSaveWritesPhotoAndOpensShare() throws Exception {
        // The fragment reads the static source bitmap, so the bitmap must be set before the
        // fragment is added. Button oq saves and starts the share screen for a result.
        StickerFragment.setSourceBitmap(BitmapFactory.decodeFile(photo()));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StickerFragment fragment = new StickerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.oq).performClick();
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent share = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(AppConstants.SAVE_PATH, share.getStringExtra("bitmapName") + ".jpg").length() > 0);
    }

    @Test
    public void captureSaveWritesOriginalWhileLoadingShows() throws Exception {
        PhotoEditActivity activity = open(photo(), 0);
        // saveImage shows mLoadView before returning and hides it when done. It leaves exactly one
        // file, which must decode as a bitmap.
        activity.editPictureView.saveImage();
        assertEquals(View.VISIBLE, activity.mLoadView.getVisibility());
        waitUntil(() -> activity.mLoadView.getVisibility() != View.VISIBLE);
        String[] files = new File(AppConstants.SAVE_PATH).list();
        assertEquals(1, files.length);
        assertNotNull(org.ixvenex.ui.BitmapDecoder.decodeFile(new File(AppConstants.SAVE_PATH, files[0]).getPath(), null));
    }
}
