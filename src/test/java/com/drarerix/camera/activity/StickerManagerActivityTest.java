/*
 * Checks the sticker manager screen against real files and the stored use record. pack puts each
 * pack on disk and the test writes the record. A camera sticker strip and the manager activity are
 * then built from the same loader data. After each tap the result is checked in three places: the
 * manager's adapter, a fresh StickerLoader read, and the strip. The strip is built before any edit
 * so it is already listening when the manager changes packs.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarerix.camera.Fixtures;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.PathConfig;
import org.ixvenex.StickerLoader;
import org.ixvenex.ui.PreferenceUtils;
import org.ixvenex.ui.StickerAdapter;
import org.ixvenex.ui.StickerFileUtils;
import org.ixvenex.ui.StickerMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerActivityTest {

    /**
     * Preference key for the comma-terminated record of pack ids; the test seeds it and reads it
     * back to see which ids a delete removes.
     */
    private static final String RECORD = "Pre_Key_Sticker_Use_Recod";

    /**
     * Makes a minimal installed pack: a folder named after the id under the pack's sticker path
     * holding one sticker image, plus an empty file at the pack's cache path. Each assertTrue
     * fails the test if that file or folder already exists, so ids must be unused when the test
     * starts.
     */
    private static void pack(String id) throws IOException {
        File folder = new File(StickerFileUtils.getStickerPath(id), id);
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "sticker-1.png").createNewFile());
        File zip = new File(StickerFileUtils.getStickerCachePath(id));
        // No assert here because the cache directory may already exist from an earlier pack.
        zip.getParentFile().mkdirs();
        assertTrue(zip.createNewFile());
    }

    /**
     * setup takes the activity through its start lifecycle, but the list fills later, so this
     * blocks until the adapter holds at least one item.
     */
    private static StickerManagerActivity openWithList() throws InterruptedException {
        StickerManagerActivity activity = Robolectric.buildActivity(StickerManagerActivity.class).setup().get();
        StickerAdapter adapter = StickerManagerActivity.getAdapter(activity);
        Fixtures.waitUntil(() -> adapter.getItemCount() > 0);
        return activity;
    }

    private static void tapAction(StickerManagerActivity activity, int position) {
        // The RecyclerView gets an explicit measure and a 480x2000 layout so rows are bound;
        // without rows, findViewHolderForAdapterPosition returns null.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.io);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sticker_action).performClick();
    }

    /**
     * Joins ids with a comma after each one, e.g. items 2, 12, 102 give "2,12,102,", the same
     * shape as the record; an empty list gives an empty string. Every element must be a
     * StickerItem or the cast fails.
     */
    private static String ids(List<?> items) {
        StringBuilder s = new StringBuilder();
        for (Object item : items) {
            s.append(((StickerItem) item).getId()).append(',');
        }
        return s.toString();
    }

    /** The user's packs in a sticker strip, once the main thread has delivered its broadcasts. */
    private static String packs(StickerHorizontalGroup strip) {
        shadowOf(Looper.getMainLooper()).idle();
        List<StickerItem> packs = new ArrayList<>();
        for (StickerItem item : strip.adapter.items) {
            // Entries with no path are skipped, so the strip's built-in choices drop out and only
            // packs backed by files are listed.
            if (item.getPath() != null) {
                packs.add(item);
            }
        }
        return ids(packs);
    }

    @Test
    public void listsTogglesMovesAndDeletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        pack("2");
        pack("12");
        pack("102");
        // The record starts with 20009, which has no pack on disk. The manager lists only the
        // three created packs, yet 20009 is still in the record after the delete below.
        PreferenceUtils.putString(context, RECORD, "20009,2,12,102,");

        StickerHorizontalGroup strip = new StickerHorizontalGroup(context);
        strip.setData(StickerLoader.getStickers(context));
        StickerManagerActivity activity = openWithList();
        StickerAdapter adapter = StickerManagerActivity.getAdapter(activity);
        assertEquals("2,12,102,", ids(adapter.getData()));
        assertEquals("2,12,102,", packs(strip));

        TextView modeLabel = (TextView) activity.findViewById(R.id.lk);
        // The manager opens in DELETE mode. One tap on the mode button switches to MOVETOP, and
        // the label then names the other mode.
        assertEquals(StickerMode.DELETE, adapter.getMode());
        activity.findViewById(R.id.lj).performClick();
        assertEquals(StickerMode.MOVETOP, adapter.getMode());
        assertEquals("Delete", modeLabel.getText().toString());

        // In MOVETOP, tapping row 2 (pack 102) moves it to the front: 2,12,102 becomes 102,2,12 in
        // the adapter, in a fresh loader read and in the strip.
        tapAction(activity, 2);
        assertEquals("102,2,12,", ids(adapter.getData()));
        assertEquals("102,2,12,", ids(StickerLoader.getStickers(context)));
        assertEquals("102,2,12,", packs(strip));

        activity.findViewById(R.id.lj).performClick();
        assertEquals(StickerMode.DELETE, adapter.getMode());
        // Back in DELETE, row 1 is now pack 2; deleting it removes both its folder and its cache
        // file.
        tapAction(activity, 1);
        assertEquals("102,12,", ids(adapter.getData()));
        assertFalse(new File(StickerFileUtils.getStickerPath("2")).exists());
        assertFalse(new File(StickerFileUtils.getStickerCachePath("2")).exists());
        // Only id 2 leaves the record; 12 keeps its digits.
        assertEquals("20009,12,102,", PreferenceUtils.getString(context, RECORD, ""));
        assertEquals("102,12,", ids(StickerLoader.getStickers(context)));
        assertEquals("102,12,", packs(strip));
        // Pack 12's folder under the base path must survive deleting pack 2, even though the two
        // ids share a digit.
        assertTrue(new File(PathConfig.basePath, "12").exists());
    }
}
