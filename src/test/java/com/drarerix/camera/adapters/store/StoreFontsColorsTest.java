/*
 * Exercises the font and colour store screens under Robolectric against a local store server that
 * is started before each test and stopped after it. The font tests go from the list to a detail
 * screen, download a font zip, then use it either through the photo picker or through the
 * StartFrom 16 launch, and finally check that the sticker editor lists the font. The colour test
 * goes from the list to the detail screen and checks that a local update broadcast reloads a stale
 * colour. The download target directory is deleted after every test, so a font downloaded in one
 * test is never already present in the next.
 */
package com.drarerix.camera.adapters.store;

import static com.drarerix.camera.Fixtures.cell;
import static com.drarerix.camera.Fixtures.waitUntil;
import static org.ixvenex.ui.StickerFileUtils.deleteFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.DownloadPaths;
import org.ixvenex.StickerEditor;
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
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreFontsColorsTest {

    @Before
    public void setUp() throws Exception {
        // The list and detail screens load their data from this server, so it has to be running
        // before any activity is built.
        StoreServer.start();
    }

    @After
    public void tearDown() {
        StoreServer.stop();
        // Deleting the whole download target directory removes both the downloaded zip and the
        // unpacked .ttf, so the next test starts with nothing downloaded.
        deleteFile(new File(DownloadPaths.getTargetPath("")));
    }

    @Test
    public void fontListShowsFontsAndOpensDetail() throws Exception {
        StoreFontListActivity list = Robolectric.buildActivity(StoreFontListActivity.class).setup().get();
        // Loading is asynchronous, so the test polls until the adapter holds the two fonts the
        // server returns, and only then expects the state view to show content.
        waitUntil(() -> list.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(ViewState.CONTENT, list.mStateView.getState());

        // Tapping cell 1 must start the detail screen with that font's id and a StartFrom of -1.
        // The reads default to 0, so getting -1 proves the list really set the extra.
        cell(list.mRecyclerView, 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreFontDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getIntExtra("id", 0));
        assertEquals(-1, next.getIntExtra("StartFrom", 0));
    }

    @Test
    public void fontDownloadWithProgressThenUseOpensPickerAndEditorOffersIt() throws Exception {
        StoreFontDetailActivity detail = Robolectric.buildActivity(StoreFontDetailActivity.class,
                new Intent().putExtra("id", 201)).setup().get();
        // The bottom download bar becomes visible only after the detail has loaded, so this wait
        // also covers the header and preview rows being bound.
        waitUntil(() -> detail.mDownLoadBottomProgress.getVisibility() == View.VISIBLE);
        // Header plus the two preview images.
        assertEquals(3, detail.mRecyclerView.getAdapter().getItemCount());
        assertEquals("Light", ((TextView) cell(detail.mRecyclerView, 0).findViewById(R.id.u1)).getText().toString());
        assertEquals(detail.getString(R.string.j1), detail.mDownLoadBottomProgress.getButtonText());

        // The first click starts the download. The wait ends once the button shows the string kept
        // in use, and by then the progress label must read 100%.
        detail.mDownLoadBottomProgress.performClick();
        String use = detail.getString(R.string.j4);
        waitUntil(() -> use.equals(detail.mDownLoadBottomProgress.getButtonText()));
        assertEquals(detail.getString(R.string.iw, "100%"),
                ((TextView) detail.mDownLoadBottomProgress.findViewById(R.id.vl)).getText().toString());
        // The zip is unpacked under a directory named after the zip's own path, so the font lands
        // at <target>/font/201.zip/201/201.ttf.
        assertTrue(new File(DownloadPaths.getTargetPath("font/201.zip"), "201/201.ttf").isFile());

        // Both receivers add to one list, so the order across launches can be checked: index 0
        // comes from this launch and index 1 from the StartFrom 16 launch below.
        final List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(detail).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("ACTION_EDIT_FONT"));
        LocalBroadcastManager.getInstance(detail).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("ACTION_CAMERA_FONT"));
        // A second click, now that the font is on disk, stores 201 as the chosen store font, opens
        // the photo picker and sends one local broadcast. That broadcast is only delivered after
        // the main looper is idled.
        detail.mDownLoadBottomProgress.performClick();
        assertEquals("201", PreferenceUtils.getString(detail, "pre_key_store_font_id", ""));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_font_store", next.getStringExtra("from"));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one broadcast arrived for this launch, and it carries the font id under
        // download_item_id.
        assertEquals(1, received.size());
        assertEquals(201, received.get(0).getIntExtra("download_item_id", 0));
        assertTrue(detail.isFinishing());

        // Opened from the camera (16): no picker, the camera hears of the font.
        StoreFontDetailActivity fromCamera = Robolectric.buildActivity(StoreFontDetailActivity.class,
                new Intent().putExtra("id", 201).putExtra("StartFrom", 16)).setup().get();
        // The font is already on disk from the first launch, so this screen reaches the use state
        // without downloading again.
        waitUntil(() -> use.equals(fromCamera.mDownLoadBottomProgress.getButtonText()));
        fromCamera.mDownLoadBottomProgress.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No started activity means the picker was skipped, and the only new broadcast is the
        // camera action.
        assertEquals(null, shadowOf(fromCamera).getNextStartedActivity());
        assertEquals("ACTION_CAMERA_FONT", received.get(1).getAction());
        assertTrue(fromCamera.isFinishing());

        // The editor is built on the finished detail activity. Its font list has two children, and
        // the second is labelled with the id of the font unpacked above.
        StickerEditor editor = new StickerEditor(detail);
        editor.show();
        ViewGroup fonts = (ViewGroup) editor.findViewById(R.id.edit_list);
        assertEquals(2, fonts.getChildCount());
        assertEquals("201", ((TextView) fonts.getChildAt(1)).getText().toString());
    }

    @Test
    public void colourListOpensColourThatRefreshesOnUpdate() throws Exception {
        StoreColorListActivity list = Robolectric.buildActivity(StoreColorListActivity.class).setup().get();
        // The grid must have as many cells as the colour list in the app config, and cell 0's
        // swatch must be that list's first colour parsed with Color.parseColor.
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.iy);
        List<ColorItemBean> colours = AppConfig.getConfig(list).getColorItemBeanList();
        assertEquals(colours.size(), grid.getAdapter().getItemCount());
        ColorDrawable swatch = (ColorDrawable) ((android.widget.ImageView) cell(grid, 0).findViewById(R.id.fw)).getDrawable();
        assertEquals(Color.parseColor(colours.get(0).getColor()), swatch.getColor());

        cell(grid, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreColorDetailActivity.class.getName(), next.getComponent().getClassName());
        ColorItemBean first = next.getParcelableExtra("color");
        assertEquals(colours.get(0).getId(), first.getId());

        // Opened with an outdated copy of colour 1: the update broadcast reloads it.
        Intent stale = new Intent().putExtra("color", new ColorItemBean(first.getId(), "Old", "#000000"));
        // The detail receives a copy with the real id but the name Old and black (#000000). After
        // action_update_view is sent and the looper idled, the name and swatch must match the
        // colour first passed from the list.
        StoreColorDetailActivity detail = Robolectric.buildActivity(StoreColorDetailActivity.class, stale).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.ip);
        assertEquals("Old", name.getText().toString());
        LocalBroadcastManager.getInstance(detail).sendBroadcast(new Intent("action_update_view"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.getName(), name.getText().toString());
        assertEquals(Color.parseColor(first.getColor()),
                ((ColorDrawable) detail.findViewById(R.id.store_color_swatch).getBackground()).getColor());
    }
}
