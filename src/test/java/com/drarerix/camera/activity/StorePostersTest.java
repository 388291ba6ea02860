/*
 * Tests the poster store screens against a local StoreServer that is started before each test and
 * stopped after it. Flows run from the category list to the poster list for category 301, then to
 * the full-size pager, and from there to the photo picker or the poster screen. Each step is
 * checked through the intent the screen starts, and the next activity is built from that intent.
 * Selection and download counts are read through static accessors on
 * StorePosterDetailListActivity. Views that need the looper drained between taps are clicked
 * through click.
 */
package com.drarerix.camera.activity;

import static com.drarerix.camera.Fixtures.cell;
import static com.drarerix.camera.Fixtures.waitUntil;
import static org.ixvenex.ui.StickerFileUtils.deleteFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.DownloadPaths;
import org.ixvenex.server.StoreServer;
import org.ixvenex.ui.ViewState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorePostersTest {

    @Before
    public void setUp() throws Exception {
        StoreServer.start();
    }

    @After
    public void tearDown() {
        StoreServer.stop();
        // Removes downloaded files so a poster downloaded in one test does not start the next test
        // already downloaded.
        deleteFile(new File(DownloadPaths.getTargetPath("")));
    }

    /** Debounced views: idle so the next click is taken. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the list for category 301 with the same two extras the category screen sends. It then
     * waits until the server's three posters are in the adapter, since they arrive after setup
     * returns.
     */
    private static StorePosterDetailListActivity openCategory301() throws Exception {
        Intent intent = new Intent().putExtra("posterCategoryId", "301").putExtra("posterName", "Friends");
        StorePosterDetailListActivity list = Robolectric.buildActivity(StorePosterDetailListActivity.class, intent)
                .setup().get();
        waitUntil(() -> list.mPosterRecyclerView.getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * Copies each poster's checked flag in list order, ready for comparison with Arrays.equals.
     */
    private static boolean[] checks(StorePosterDetailListActivity list) {
        List<StoreItemBean> posters = StorePosterDetailListActivity.getPosters(list);
        boolean[] checked = new boolean[posters.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = posters.get(i).isChecked();
        }
        return checked;
    }

    @Test
    public void categoriesShowAndOpenTheirPosterList() throws Exception {
        StorePosterCategoryListActivity categories = Robolectric.buildActivity(StorePosterCategoryListActivity.class)
                .setup().get();
        // The server supplies two categories; once they load, the state view shows CONTENT and the
        // header uses string j5.
        waitUntil(() -> categories.mPosterRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(ViewState.CONTENT, categories.mStateView.getState());
        assertEquals(categories.getString(R.string.j5), categories.mPosterTextView.getText().toString());
        View first = cell(categories.mPosterRecyclerView, 0);
        assertEquals("Friends", ((TextView) first.findViewById(R.id.vx)).getText().toString());

        // Tapping a category starts the poster list with its id and name as extras, the same
        // values openCategory301 builds by hand.
        first.performClick();
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(StorePosterDetailListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("posterCategoryId"));
        assertEquals("Friends", next.getStringExtra("posterName"));
    }

    @Test
    public void postersShowLabelsAndSelectAllLeavesLockedUncheckedAndClears() throws Exception {
        StorePosterDetailListActivity list = openCategory301();
        assertEquals("Friends", list.mTvToolbarName.getText().toString());
        // Each cell shows its poster's label, in the order the server lists the posters.
        String[] labels = {"1P", "2P", "2P"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) cell(list.mPosterRecyclerView, i).findViewById(R.id.vs)).getText().toString());
        }

        // Entering select mode shows both the select-all row and the bottom progress bar.
        click(list.mTvSelect);
        assertEquals(View.VISIBLE, list.mLinearLayoutAll.getVisibility());
        assertEquals(View.VISIBLE, list.mBottomProgressView.getVisibility());
        // Poster 313 (third) is locked and VIP is false.
        click(list.mLinearLayoutAll);
        // Select-all checks only the two unlocked posters, and the bottom button shows string iz
        // formatted with the count 2.
        assertTrue(Arrays.equals(new boolean[]{true, true, false}, checks(list)));
        assertEquals(list.getString(R.string.iz, 2), list.mBottomProgressView.getButtonText());

        // With the locked poster left out, the next tap clears.
        click(list.mLinearLayoutAll);
        // Because the locked poster stayed unchecked, the second tap clears every poster, and the
        // button falls back to string j_.
        assertTrue(Arrays.equals(new boolean[]{false, false, false}, checks(list)));
        assertEquals(list.getString(R.string.j_), list.mBottomProgressView.getButtonText());

        // While selecting, a tap on the locked third cell leaves it unchecked, and a tap on the
        // first cell checks it, so the count is 1.
        cell(list.mPosterRecyclerView, 2).findViewById(R.id.vt).performClick();
        cell(list.mPosterRecyclerView, 0).findViewById(R.id.vt).performClick();
        assertTrue(Arrays.equals(new boolean[]{true, false, false}, checks(list)));
        assertEquals(1, StorePosterDetailListActivity.getCheckedCount(list));
        assertEquals(list.getString(R.string.iz, 1), list.mBottomProgressView.getButtonText());
    }

    @Test
    public void bottomBarDownloadsCheckedPostersWithProgress() throws Exception {
        StorePosterDetailListActivity list = openCategory301();
        List<StoreItemBean> posters = StorePosterDetailListActivity.getPosters(list);
        String use = list.getString(R.string.j4);
        // Selects only poster 0 and downloads it. The download finishes later, so the test polls
        // until the button shows j4.
        click(list.mTvSelect);
        cell(list.mPosterRecyclerView, 0).findViewById(R.id.vt).performClick();
        list.mBottomProgressView.performClick();
        waitUntil(() -> use.equals(list.mBottomProgressView.getButtonText()));
        assertTrue(posters.get(0).isDownLoaded());

        // Recounting (select all, clear, select all) must not add to the downloaded count.
        click(list.mLinearLayoutAll);
        click(list.mLinearLayoutAll);
        click(list.mLinearLayoutAll);
        assertEquals(2, StorePosterDetailListActivity.getCheckedCount(list));
        assertEquals(1, StorePosterDetailListActivity.getDownloadedCount(list));

        // The second download covers the checked posters. The progress label is left showing
        // string iw with "1/2", and the downloaded count becomes 2. The locked third poster is
        // never downloaded.
        list.mBottomProgressView.performClick();
        waitUntil(() -> use.equals(list.mBottomProgressView.getButtonText()));
        assertEquals(list.getString(R.string.iw, "1/2"),
                ((TextView) list.mBottomProgressView.findViewById(R.id.vl)).getText().toString());
        assertEquals(2, StorePosterDetailListActivity.getDownloadedCount(list));
        assertTrue(posters.get(1).isDownLoaded());
        assertFalse(posters.get(2).isDownLoaded());
    }

    @Test
    public void bigViewPagesDownloadsAndUsesPoster() throws Exception {
        StorePosterDetailListActivity list = openCategory301();
        // Outside select mode, tapping a poster starts the full-size pager for a result with
        // request code 110.
        cell(list.mPosterRecyclerView, 1).findViewById(R.id.vt).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(110, forResult.requestCode);

        // The pager is built from the captured intent, so it gets the list's extras. It opens on
        // the tapped poster, shown as 2/3, and the counter follows setCurrentItem.
        StorePosterUseDetailActivity big = Robolectric.buildActivity(StorePosterUseDetailActivity.class, forResult.intent)
                .setup().get();
        assertEquals("2/3", big.mTextViewNum.getText().toString());
        big.mViewPager.setCurrentItem(0);
        assertEquals("1/3", big.mTextViewNum.getText().toString());
        big.mViewPager.setCurrentItem(1);
        // Poster 2 has not been downloaded, so the button offers j1. After the download it reads
        // j4, and the next tap starts the photo picker with number 2 and id 312.
        assertEquals(big.getString(R.string.j1), big.mLoadButton.getButtonText());

        String use = big.getString(R.string.j4);
        big.mLoadButton.performClick();
        waitUntil(() -> use.equals(big.mLoadButton.getButtonText()));
        big.mLoadButton.performClick();
        Intent next = shadowOf(big).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("number", 0));
        assertEquals(312, next.getIntExtra("id", 0));

        // Back sets result code 233 and returns all three posters in the bundle under "budle".
        big.onBackPressed();
        assertEquals(233, shadowOf(big).getResultCode());
        assertEquals(3, shadowOf(big).getResultIntent().getBundleExtra("budle").getParcelableArrayList("posters").size());

        // From two picked photos: the "2P" posters; use goes to the poster screen with the photos.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg"));
        // Starts the list with two picked photos and no category. The toolbar then reads 2P and
        // the list again holds three posters.
        Intent selected = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(StorePosterDetailListActivity.POSTER_SELECTED_PHOTOS, photos);
        selected.putExtra("bundle", bundle);
        StorePosterDetailListActivity twoP = Robolectric.buildActivity(StorePosterDetailListActivity.class, selected)
                .setup().get();
        waitUntil(() -> twoP.mPosterRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals("2P", twoP.mTvToolbarName.getText().toString());
        cell(twoP.mPosterRecyclerView, 0).findViewById(R.id.vt).performClick();
        StorePosterUseDetailActivity bigTwo = Robolectric.buildActivity(StorePosterUseDetailActivity.class,
                shadowOf(twoP).getNextStartedActivityForResult().intent).setup().get();
        // Poster 312 was downloaded earlier in this test, so its pager button already reads j4.
        // One tap starts SimplePosterActivity with the poster id and the photos in the
        // "selectphotos" bundle.
        assertEquals(use, bigTwo.mLoadButton.getButtonText());
        bigTwo.mLoadButton.performClick();
        next = shadowOf(bigTwo).getNextStartedActivity();
        assertEquals(SimplePosterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(312, next.getBundleExtra("selectphotos").getInt("posterId"));
        assertEquals(photos, next.getBundleExtra("selectphotos").getStringArrayList("photos"));
    }

    @Test
    public void shareFromStorePagesSendsShareIntent() throws Exception {
        // The font detail page's share button starts a chooser wrapping an ACTION_SEND intent.
        StoreFontDetailActivity font = Robolectric.buildActivity(StoreFontDetailActivity.class,
                new Intent().putExtra("id", 201)).setup().get();
        font.findViewById(R.id.it).performClick();
        Intent chooser = shadowOf(font).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The pager also works from a bundle holding one poster that has only an id; its share
        // button likewise starts a chooser around ACTION_SEND.
        StoreItemBean poster = new StoreItemBean();
        poster.setId(311);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("posters", new ArrayList<>(Arrays.asList(poster)));
        StorePosterUseDetailActivity big = Robolectric.buildActivity(StorePosterUseDetailActivity.class,
                new Intent().putExtra("postersData", bundle)).setup().get();
        click(big.findViewById(R.id.it));
        chooser = shadowOf(big).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
