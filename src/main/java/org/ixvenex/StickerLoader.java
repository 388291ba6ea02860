/*
 * Builds the list of sticker packs on the device from two sources: an ordered id list kept in
 * preferences and the numeric folders under the base path. load runs the listing on a new thread
 * and posts the result to the main looper. getStickers itself does blocking file reads on the
 * caller's thread.
 */
package org.ixvenex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarerix.camera.beans.StickerItem;

import it.camera.app.SweetApp;

import org.ixvenex.ui.PreferenceUtils;
import org.ixvenex.ui.StickerFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists the sticker packs on the device.
 */
public class StickerLoader {

    /**
     * Lists on a worker thread; the listener gets the list on the main thread.
     */
    public static void load(final StickerLoadListener listener) {
        final Context context = SweetApp.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The disk listing stays off the main thread; only the callback is posted back.
                final List<StickerItem> stickers = getStickers(context);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStickersLoaded(stickers);
                    }
                });
            }
        }).start();
    }

    /**
     * The packs at PathConfig.basePath/id/id: first in the stored order, then the others by id.
     */
    public static List<StickerItem> getStickers(Context context) {
        List<String> ids = new ArrayList<>();
        // The key is the list key with 0 appended. The value is comma separated and empty parts
        // are skipped, so 3,,7 yields 3 and 7, and an empty value yields nothing.
        String stored = PreferenceUtils.getString(context, StickerFileUtils.KEY_STICKER_LIST + 0, "");
        for (String id : stored.split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        // Null when the folder is missing, which leaves only the stored ids.
        String[] names = new File(PathConfig.basePath).list();
        if (names != null) {
            List<Integer> others = new ArrayList<>();
            for (String name : names) {
                // Only all-digit names not already stored are added. They are sorted as numbers,
                // so 10 and 2 come out as 2, 10.
                if (name.matches("\\d+") && !ids.contains(name)) {
                    others.add(Integer.valueOf(name));
                }
            }
            Collections.sort(others);
            for (Integer id : others) {
                ids.add(String.valueOf(id));
            }
        }
        List<StickerItem> stickers = new ArrayList<>();
        for (String id : ids) {
            File pack = new File(StickerFileUtils.getStickerPath(id), id);
            // Listed ids without a pack folder are dropped from the result.
            if (!pack.isDirectory()) {
                continue;
            }
            StickerItem item = new StickerItem();
            item.setId(Integer.parseInt(id));
            // The id doubles as the name, and every pack found on disk is marked COMMON.
            item.setName(id);
            item.setStickerSelectType(StickerSelectType.COMMON);
            String[] images = pack.list();
            if (images != null && images.length > 0) {
                // Sorted so the same file becomes the preview each time. An empty folder leaves
                // the path unset.
                Arrays.sort(images);
                item.setPath(new File(pack, images[0]).getPath());
            }
            stickers.add(item);
        }
        return stickers;
    }
}
