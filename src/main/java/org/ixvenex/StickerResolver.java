/*
 * Maps a pack's sticker count to an icon; every count gets the same drawable.
 */
package org.ixvenex;

import com.selfie.beauty.plus.camera.R;

/**
 * Icon of a recommended pack that is not on the device yet.
 */
public class StickerResolver {

    public static int getResForCount(int count) {
        return R.drawable.tl;
    }
}
