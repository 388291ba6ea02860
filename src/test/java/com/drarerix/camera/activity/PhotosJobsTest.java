/*
 * Robolectric tests of the photo picker and the screens that follow it. Each test writes small
 * solid-colour image files and lists them through the FakeMedia provider, registered under the
 * "media" authority. It then drives PhotoSelectActivity, SimplePosterActivity and ShareActivity by
 * clicks and checks the intents, results and files they produce. Native graphics mode makes PNG
 * and JPEG encoding and decoding real, so saved widths can be compared. Rows are static and are
 * cleared before each test.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.drarerix.camera.Fixtures;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.beans.PhonePhotoItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;
import com.drarerix.camera.fragment.PhonePhotosFragment;
import com.drarerix.camera.widgets.MyComplexLayout;
import com.selfie.beauty.plus.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ixvenex.ui.AppConstants;
import org.ixvenex.ui.PhotoGridAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The picker, poster/collage and share jobs, on photo files the MediaStore stand-in lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosJobsTest {

    /** The device's MediaStore: one row (path, bucket) per photo put on the device. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Shared by every test in the class through the static field; setUp clears it. Rows stay
         * in insertion order, which is the order in which queries return them.
         */
        static final List<String[]> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and sort order are ignored: every query gets all
            // rows with just these two columns, path first and bucket name second.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "bucket_display_name"});
            for (String[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Creation always succeeds; insert, delete, update and type lookups do nothing and report
         * that nothing changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Without this, photos registered by an earlier test would show up as albums in the next
        // one.
        FakeMedia.ROWS.clear();
    }

    /**
     * Writes a 40x30 PNG filled with one colour to files/phone/<bucket>/<name>, registers its row
     * and returns the absolute path, which the app later reports back as the item's URI.
     */
    private String photo(String bucket, String name, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "phone/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The row is added even if the caller later deletes the file; that is how a listed but
        // missing photo is made.
        FakeMedia.ROWS.add(new String[]{file.getPath(), bucket});
        return file.getPath();
    }

    /**
     * Builds the picker with the given extras. When withMedia is false, no provider answers the
     * "media" authority, and the picker ends up with no albums.
     */
    private PhotoSelectActivity picker(Intent intent, boolean withMedia) throws Exception {
        if (withMedia) {
            Robolectric.setupContentProvider(FakeMedia.class, "media");
        }
        intent.setClass(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class);
        final PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
        // Both waits drain the main looper between checks. The second one holds once every item of
        // the grid has a child view, which works only while the whole list fits in the laid-out
        // area.
        Fixtures.waitUntil(() -> PhotoSelectActivity.getShowingFragment(activity) != null);
        Fixtures.waitUntil(() -> grid(activity).getChildCount() == grid(activity).getAdapter().getItemCount());
        return activity;
    }

    private static RecyclerView grid(PhotoSelectActivity activity) {
        // R.id.oe is the RecyclerView in both the album list and the photo grid, so the same
        // lookup serves whichever fragment is showing.
        return PhotoSelectActivity.getShowingFragment(activity).getView().findViewById(R.id.oe);
    }

    private static void tapCell(PhotoSelectActivity activity, int position) throws Exception {
        // Waits for the cell to exist, then clicks it and drains the looper so that the click's
        // posted work has run.
        Fixtures.waitUntil(() -> grid(activity).getChildCount() > position);
        grid(activity).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent from(String source) {
        // The "from" extra selects the picker's mode; these tests use from_edit,
        // from_sticker_store and from_collage to reach different tap behaviours.
        return new Intent().putExtra("from", source);
    }

    @Test
    public void albumsListCoversAndCountsAndCameraOpensDirectly() throws Exception {
        // Camera gets two photos and Trips five rows, of which only three count: the dot-named
        // file is skipped, and empty.png's file is deleted after its row was added.
        String cam1 = photo("Camera", "c1.png", Color.RED);
        photo("Camera", "c2.png", Color.GREEN);
        String trip = photo("Trips", "t1.png", Color.BLUE);
        photo("Trips", "t2.png", Color.BLUE);
        photo("Trips", "t3.png", Color.BLUE);
        photo("Trips", ".hidden.png", Color.BLUE);
        new File(photo("Trips", "empty.png", Color.BLUE)).delete();
        PhotoSelectActivity activity = picker(from("from_edit"), true);

        // With media present, the picker opens straight into the first album's grid, titled in
        // upper case.
        Fragment shown = PhotoSelectActivity.getShowingFragment(activity);
        assertTrue(shown instanceof PhonePhotosFragment);
        assertEquals("CAMERA", activity.mTvAlBumnName.getText().toString());
        assertEquals(2, grid(activity).getAdapter().getItemCount());

        // The title row toggles between the grid and the album list.
        activity.mLlNameChange.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PhotoSelectActivity.getShowingFragment(activity) instanceof PhoneAlbumsFragment);
        Fixtures.waitUntil(() -> grid(activity).getChildCount() == 2);
        // Albums keep first-seen order, each with its original-case name, its photo count and, as
        // cover, its first photo's path.
        PhotoGridAdapter.Holder camera = (PhotoGridAdapter.Holder) grid(activity).findViewHolderForAdapterPosition(0);
        PhotoGridAdapter.Holder trips = (PhotoGridAdapter.Holder) grid(activity).findViewHolderForAdapterPosition(1);
        assertEquals("Camera", camera.name.getText().toString());
        assertEquals("2", camera.count.getText().toString());
        assertEquals("Trips", trips.name.getText().toString());
        assertEquals("3", trips.count.getText().toString());
        assertEquals(trip, PhotoSelectActivity.getAlbumItems(activity).get(1).getUri());
        assertEquals(cam1, PhotoSelectActivity.getAlbumItems(activity).get(0).getUri());

        // Picking an album switches back to the grid, now titled TRIPS and showing its three
        // photos.
        tapCell(activity, 1);
        assertEquals("TRIPS", activity.mTvAlBumnName.getText().toString());
        Fixtures.waitUntil(() -> grid(activity).getChildCount() == 3);

        activity.mLlNameChange.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PhotoSelectActivity.getShowingFragment(activity) instanceof PhoneAlbumsFragment);
        // A second toggle returns to the grid of the last chosen album, not the first one.
        activity.mLlNameChange.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trips", ((PhonePhotosFragment) PhotoSelectActivity.getShowingFragment(activity)).album.getName());
    }

    @Test
    public void photoGridOutsideThePickerShowsItsPhotosUnselected() {
        // The album is set before the fragment is added, and the host is a plain activity rather
        // than the picker; nothing is selected there.
        PhonePhotosFragment fragment = new PhonePhotosFragment();
        fragment.album = new PhoneAlbumItem("Camera", "/a.png");
        fragment.album.getPhotoUriList().addAll(Arrays.asList("/a.png", "/b.png"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PhotoGridAdapter adapter = (PhotoGridAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.oe)).getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertFalse(((PhonePhotoItem) adapter.getItem(0)).mIsSelect);
    }

    @Test
    public void withoutMediaStoreTheEmptyAlbumListShows() throws Exception {
        // Without the provider, the picker falls back to the album list, which is empty.
        PhotoSelectActivity activity = picker(from("from_edit"), false);
        assertTrue(PhotoSelectActivity.getShowingFragment(activity) instanceof PhoneAlbumsFragment);
        assertEquals(0, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void singlePickOpensEditorOrReturnsPhoto() throws Exception {
        String path = photo("Camera", "c1.png", Color.RED);
        // From the sticker store the bottom strip is hidden, and a tap goes straight to the editor
        // with the path under "photo_select".
        PhotoSelectActivity activity = picker(from("from_sticker_store"), true);
        assertEquals(android.view.View.GONE, activity.mRlBottom.getVisibility());
        tapCell(activity, 0);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra("photo_select"));

        // With isforresult, the same tap instead finishes the picker with RESULT_OK and the path
        // under "photo".
        PhotoSelectActivity forResult = picker(from("from_edit").putExtra("isforresult", true), true);
        tapCell(forResult, 0);
        assertTrue(forResult.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forResult).getResultCode());
        assertEquals(path, shadowOf(forResult).getResultIntent().getStringExtra("photo"));
    }

    @Test
    public void multiPickStripCapDeleteAndStart() throws Exception {
        photo("Camera", "a.png", Color.RED);
        String b = photo("Camera", "b.png", Color.GREEN);
        photo("Camera", "c.png", Color.BLUE);
        // number caps the selection at 2, and id is passed on to the poster screen as posterId.
        Intent intent = from("from_collage").putExtra("number", 2).putExtra("id", 7);
        PhotoSelectActivity activity = picker(intent, true);
        assertEquals(android.view.View.VISIBLE, activity.mRlBottom.getVisibility());

        // Two taps fill the strip: the counter reads 2 against "/2 photos", and the grid marks the
        // picked items.
        tapCell(activity, 0);
        tapCell(activity, 1);
        assertEquals(2, activity.mLlSelectPhotos.getChildCount());
        assertEquals("2", activity.mTvPhotocount.getText().toString());
        assertEquals("/2 photos", activity.mTvMaxCount.getText().toString());
        PhotoGridAdapter adapter = (PhotoGridAdapter) grid(activity).getAdapter();
        assertTrue(((PhonePhotoItem) adapter.getItem(0)).mIsSelect);
        assertFalse(((PhonePhotoItem) adapter.getItem(2)).mIsSelect);

        // A third pick over the cap is refused: the strip keeps two, and the toast is string ht
        // formatted with the cap.
        tapCell(activity, 2);
        assertEquals(2, activity.mLlSelectPhotos.getChildCount());
        assertEquals(activity.getString(R.string.ht, "2"), ShadowToast.getTextOfLatestToast());

        // Removing a photo from the strip also clears the grid's mark, so strip and grid stay in
        // step; only b remains selected.
        org.ixvenex.ui.PhotoItemLayout first = (org.ixvenex.ui.PhotoItemLayout) activity.mLlSelectPhotos.getChildAt(0);
        first.getRlDelete().performClick();
        assertEquals(1, activity.mLlSelectPhotos.getChildCount());
        assertEquals("1", activity.mTvPhotocount.getText().toString());
        assertEquals(Arrays.asList(b), activity.getSelectedPaths());
        assertFalse(((PhonePhotoItem) adapter.getItem(0)).mIsSelect);

        // Start hands the selected paths and posterId to SimplePosterActivity inside the
        // "selectphotos" bundle.
        activity.mTvStart.performClick();
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimplePosterActivity.class.getName(), poster.getComponent().getClassName());
        Bundle photos = poster.getBundleExtra("selectphotos");
        assertEquals(Arrays.asList(b), photos.getStringArrayList("photos"));
        assertEquals(7, photos.getInt("posterId"));
    }

    private static MyComplexLayout slots(Fragment fragment) {
        // The slot layout is the first child of a tab fragment's root view; if the layout order
        // differs, this cast fails.
        ViewGroup root = (ViewGroup) fragment.getView();
        return (MyComplexLayout) root.getChildAt(0);
    }

    private static Fragment shownTab(SimplePosterActivity activity) {
        // The visible tab is the first added, non-hidden fragment in the manager's order; the
        // method returns null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void posterAndCollageShowReplaceAndSave() throws Exception {
        // Three photos go in; d is written only to serve as the later replacement.
        final ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo("Camera", "a.png", Color.RED),
                photo("Camera", "b.png", Color.GREEN), photo("Camera", "c.png", Color.BLUE)));
        String d = photo("Camera", "d.png", Color.YELLOW);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePosterActivity.class)
                .putExtra("selectphotos", bundle);
        ActivityController<SimplePosterActivity> controller = Robolectric.buildActivity(SimplePosterActivity.class, intent);
        final SimplePosterActivity activity = controller.setup().get();
        // Virtual time moves 100 ms forward so that delayed main-thread work setting up the tabs
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The poster tab shows first, with one slot per photo in bundle order.
        Fragment poster = shownTab(activity);
        MyComplexLayout posterSlots = slots(poster);
        assertEquals(3, posterSlots.photoItems.size());
        assertEquals(photos.get(2), posterSlots.photoItems.get(2).getUri());

        // The simple button brings up a separate collage fragment filled from the same three
        // photos.
        activity.mRbSimple.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment collage = shownTab(activity);
        assertTrue(collage != poster);
        MyComplexLayout collageSlots = slots(collage);
        assertEquals(3, collageSlots.photoItems.size());

        // Tapping slot 1 twice leads to a picker started for a result, with request code 1 and
        // isforresult set.
        collageSlots.photoItems.get(1).performClick();
        collageSlots.photoItems.get(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("isforresult", false));
        assertEquals(1, pick.requestCode);
        // Delivering the result replaces slot 1 in both tabs, so a replacement is shared between
        // poster and collage.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photo", d));
        assertEquals(d, collageSlots.photoItems.get(1).getUri());
        assertEquals(d, posterSlots.photoItems.get(1).getUri());

        // Saving completes asynchronously, hence the wait. It writes SAVE_PATH/<bitmapName>.jpg
        // and then opens ShareActivity; the image is as wide as the slot view it was drawn from.
        activity.mIvSave.performClick();
        Fixtures.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File collageFile = new File(AppConstants.SAVE_PATH, share.getStringExtra("bitmapName") + ".jpg");
        assertEquals(collageSlots.getWidth(), BitmapFactory.decodeFile(collageFile.getPath()).getWidth());

        activity.mRbPoster.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.mIvSave.performClick();
        // For the poster tab, the saved name is also kept on the activity, and it matches the
        // bitmapName sent to ShareActivity.
        Fixtures.waitUntil(() -> SimplePosterActivity.getSavedPath(activity) != null);
        Fixtures.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SimplePosterActivity.getSavedPath(activity), share.getStringExtra("bitmapName"));
        Bitmap saved = BitmapFactory.decodeFile(AppConstants.SAVE_PATH + "/" + share.getStringExtra("bitmapName") + ".jpg");
        assertEquals(posterSlots.getWidth(), saved.getWidth());
        // Runs the remaining lifecycle so that the activity is destroyed before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void shareCardSendsImageAndButtonsReturnResults() throws Exception {
        // Writes a 50x50 JPEG where ShareActivity looks for the "bitmapName" value plus ".jpg";
        // sharetype is 0.
        new File(AppConstants.SAVE_PATH).mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(AppConstants.SAVE_PATH, "shot.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("bitmapName", "shot").putExtra("sharetype", 0);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The first pager card holds the image preview at child 0 and the button that sends it at
        // child 1.
        ViewGroup card = (ViewGroup) activity.shareVp.getChildAt(0);
        assertNotNull(((android.widget.ImageView) card.getChildAt(0)).getDrawable());

        card.getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The image goes out as a content URI rather than a file path, and reading it back through
        // the resolver yields the same 50-pixel-wide picture.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(50, BitmapFactory.decodeStream(in).getWidth());
        }

        // Take-photo opens the camera and sets result 202 but leaves the share screen open; back
        // sets 203 and finishes.
        activity.mIvTakePhoto.performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(202, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());

        activity.mIvBack.performClick();
        assertEquals(203, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
