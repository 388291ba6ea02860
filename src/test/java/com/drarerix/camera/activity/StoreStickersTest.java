/*
 * Tests the sticker store list and detail screens against the local StoreServer, and deletes
 * downloaded files after each test. It covers the list's lock label and the extras passed to the
 * detail screen. It also follows a full pack download through to the hand-off to the camera, and
 * checks the error path for an id the server does not serve.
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
import android.view.View;
import android.widget.LinearLayout;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.StickerItem;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.DownloadPaths;
import org.ixvenex.PathConfig;
import org.ixvenex.StickerLoader;
import org.ixvenex.server.StoreServer;
import org.ixvenex.ui.PreferenceUtils;
import org.ixvenex.ui.ViewState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoreStickersTest {

    @Before
    public void setUp() throws Exception {
        StoreServer.start();
    }

    @After
    public void tearDown() {
        StoreServer.stop();
        deleteFile(new File(DownloadPaths.getTargetPath("")));
    }

    @Test
    public void listShowsPacksAndLockedPackWhileNotVip() throws Exception {
        // StartFrom 11 must reach the detail screen unchanged when a pack is tapped, as checked
        // below.
        StoreStickersListActivity list = Robolectric.buildActivity(StoreStickersListActivity.class,
                new Intent().putExtra("StartFrom", 11)).setup().get();
        waitUntil(() -> list.mStickersRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals(ViewState.CONTENT, list.mStateView.getState());
        // Cell children: thumbnail, name, locked label. Pack 103 has level 1.
        assertEquals(View.GONE, ((LinearLayout) cell(list.mStickersRecyclerView, 0)).getChildAt(2).getVisibility());
        // The locked label shows on the third cell only while the user is not VIP; the first cell,
        // an unlocked pack, hides it.
        assertEquals(View.VISIBLE, ((LinearLayout) cell(list.mStickersRecyclerView, 2)).getChildAt(2).getVisibility());

        cell(list.mStickersRecyclerView, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreStickersDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("stickerId", 0));
        assertEquals(11, next.getIntExtra("StartFrom", 0));
    }

    @Test
    public void detailDownloadsPackThenUseReturnsToCameraStrip() throws Exception {
        Intent intent = new Intent().putExtra("stickerId", 101).putExtra("StartFrom", 11);
        StoreStickersDetailActivity detail = Robolectric.buildActivity(StoreStickersDetailActivity.class, intent)
                .setup().get();
        // The download button becomes visible only after the pack details load. By then the pack
        // shows four stickers and the button offers j1.
        waitUntil(() -> detail.progressBarView.getVisibility() == View.VISIBLE);
        assertEquals(ViewState.CONTENT, detail.mStateView.getState());
        assertEquals(4, detail.mStickersRecyclerView.getAdapter().getItemCount());
        assertEquals(detail.getString(R.string.j1), detail.progressBarView.getButtonText());

        // The download writes the pack under basePath/101/101 and marks the store item downloaded;
        // the button changes to j4 when done, so the test polls for that text.
        detail.progressBarView.performClick();
        String use = detail.getString(R.string.j4);
        waitUntil(() -> use.equals(detail.progressBarView.getButtonText()));
        assertTrue(new File(PathConfig.basePath, "101/101/sticker-3.png").isFile());
        assertTrue(detail.storeItem.isDownLoaded());

        // The second tap saves 101 under pre_key_store_sticker_id, starts CameraActivity with
        // status 3 and finishes the detail screen.
        detail.progressBarView.performClick();
        assertEquals("101", PreferenceUtils.getString(detail, "pre_key_store_sticker_id", ""));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("status", -1));
        assertTrue(detail.isFinishing());

        // A fresh StickerLoader read must now include pack 101, so the camera strip can list it.
        boolean listed = false;
        for (StickerItem item : StickerLoader.getStickers(detail)) {
            listed |= item.getId() == 101;
        }
        assertTrue(listed);
    }

    @Test
    public void detailErrorShowsErrorState() throws Exception {
        // The server does not serve id 999, so the state view ends in ERROR. The download button
        // stays hidden and nothing is written under that pack's download path.
        Intent intent = new Intent().putExtra("stickerId", 999).putExtra("StartFrom", 13);
        StoreStickersDetailActivity detail = Robolectric.buildActivity(StoreStickersDetailActivity.class, intent)
                .setup().get();
        waitUntil(() -> detail.mStateView.getState() == ViewState.ERROR);
        assertEquals(View.GONE, detail.progressBarView.getVisibility());
        assertFalse(new File(DownloadPaths.getTargetPath("sticker/999")).exists());
    }
}
