package com.drarerix.camera.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.drarerix.camera.beans.StickerItem;

import org.ixvenex.DownloadPaths;
import org.ixvenex.PathConfig;
import org.ixvenex.StickerSelectType;
import org.ixvenex.server.StoreServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecommendStickerTest {

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Before
    public void setUp() throws Exception {
        StoreServer.start();
    }

    @After
    public void tearDown() {
        StoreServer.stop();
        delete(new File(DownloadPaths.getTargetPath("")));
    }

    private static void tap(StickerHorizontalGroup group, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        group.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        group.recyclerView.layout(0, 0, 2000, 200);
        group.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void recommendedPackDownloadsOnTapAndCanThenBeUsed() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StickerHorizontalGroup group = new StickerHorizontalGroup(activity);
        activity.setContentView(group);
        group.setData(new ArrayList<StickerItem>());
        StickerItem hearts = group.adapter.items.get(2);
        assertEquals(StickerSelectType.RECOMMEND, hearts.getStickerSelectType());
        assertEquals(101, hearts.getRecommend().getId());

        tap(group, 2);
        assertEquals(1, hearts.getDownloadState());
        File pack = new File(PathConfig.basePath, "101/101");
        waitUntil(() -> pack.isDirectory() && hearts.getDownloadState() == 3);
        assertTrue(new File(pack, "sticker-1.png").isFile());

        tap(group, 2);
        assertTrue(group.adapter.selectedItem == hearts);

        // Once on the device the pack is no longer offered as a recommendation.
        List<StickerItem> items = new ArrayList<>();
        group.setData(items);
        for (StickerItem item : items) {
            assertFalse(item.getRecommend() != null && item.getRecommend().getId() == 101);
        }
        group.unregisterReceiver();
    }
}
