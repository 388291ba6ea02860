/*
 * Static helpers that compute a sticker pack's paths from its id, delete files recursively, and
 * save the order of sticker ids to preferences.
 */
package org.ixvenex.ui;

import android.content.Context;

import com.drarerix.camera.beans.StickerItem;

import org.ixvenex.DownloadPaths;
import org.ixvenex.PathConfig;

import java.io.File;
import java.util.List;

/**
 * Files of the downloaded sticker packs and the stored order of the user's stickers.
 */
public class StickerFileUtils {

    /**
     * Base key only; the type number is appended, so type 1 is stored under Pre_Key_Sticker_List1.
     */
    public static final String KEY_STICKER_LIST = "Pre_Key_Sticker_List";

    /**
     * The pack's unzip folder; the pack's images are in its sub folder named by the id.
     */
    public static String getStickerPath(String id) {
        // For example, id abc gives basePath, a separator and then abc; the id itself is not
        // checked.
        return PathConfig.basePath + File.separator + id;
    }

    /**
     * The downloaded zip the pack was unpacked from.
     */
    public static String getStickerCachePath(String id) {
        return DownloadPaths.getTargetPath("sticker/" + id + ".zip") + ".zip";
    }

    /**
     * Deletes a file or a folder with its content; false when there was nothing to delete.
     */
    public static boolean deleteFile(File file) {
        // Children are deleted first because a folder must be empty to be deleted. listFiles is
        // null for a plain file. Failures on children are ignored, and only the result of the top
        // delete is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Stores the ids of the list, in order, as "id1,id2,..." under KEY_STICKER_LIST + type.
     */
    public static void saveStickerList(Context context, List list, int type) {
        StringBuilder ids = new StringBuilder();
        for (Object item : list) {
            // Every id is followed by a comma, the last one too, so ids 3 and 7 give 3,7, with a
            // trailing comma. An element that is not a StickerItem throws ClassCastException.
            ids.append(((StickerItem) item).getId()).append(',');
        }
        PreferenceUtils.putString(context, KEY_STICKER_LIST + type, ids.toString());
    }
}
