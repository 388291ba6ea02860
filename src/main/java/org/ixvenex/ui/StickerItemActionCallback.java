/*
 * Carries out a sticker holder's move-to-top and delete actions on the adapter's data for one
 * fixed position. It saves the resulting list through StickerFileUtils and broadcasts an edit
 * action.
 */
package org.ixvenex.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.drarerix.camera.beans.StickerItem;

import java.io.File;

class StickerItemActionCallback implements StickerActionCallback {

    final StickerAdapter adapter;
    /**
     * Position captured at bind time; both actions index the adapter's data with it.
     */
    final int position;

    StickerItemActionCallback(final StickerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void moveToTop() {
        // For items A, B, C and position 2, the list becomes C, A, B, which is then saved and
        // announced.
        StickerItem stickerItem = (StickerItem) adapter.getData().get(position);
        adapter.getData().remove(position);
        adapter.getData().add(0,stickerItem);
        adapter.notifyDataSetChanged();

        StickerFileUtils.saveStickerList(adapter.context,adapter.getData(),0);
        sendStickerEdited();
    }

    @Override
    public void deleteSticker() {
        if (adapter.getData() != null) {
            String stickerFilePath = StickerFileUtils.getStickerPath(((StickerItem) adapter.getItem(position)).getId() + "");
            // The cache file is deleted without any condition; only the result of deleting the
            // sticker file decides whether the list entry is removed.
            StickerFileUtils.deleteFile(new File(StickerFileUtils.getStickerCachePath(((StickerItem) adapter.getItem(position)).getId() + "")));
            boolean delete = StickerFileUtils.deleteFile(new File(stickerFilePath));

            // The record is a comma-terminated id list. Removing 12 from "5,12,7," leaves "5,7,";
            // a leading comma keeps id 2 from matching the end of "12,".
            String useRecord = "," + PreferenceUtils.getString(it.camera.app.SweetApp.getContext(), "Pre_Key_Sticker_Use_Recod", "20009,20019,20026,");
            String targetKey = "," + ((StickerItem) adapter.getItem(position)).getId() + ",";
            if (useRecord.contains(targetKey)) {
                useRecord = useRecord.replace(targetKey, ",");
                // substring(1) drops the comma prepended above, so the stored record keeps its
                // original shape. The record is updated even when the file delete fails.
                PreferenceUtils.putString(it.camera.app.SweetApp.getContext(), "Pre_Key_Sticker_Use_Recod", useRecord.substring(1));
            }
            if (delete) {
                adapter.notifyDataSetChanged();
                adapter.getData().remove(position);
                StickerFileUtils.saveStickerList(adapter.context,adapter.getData(),0);
                sendStickerEdited();
            }
        }
    }

    // The sticker strips reload on this action.
    private void sendStickerEdited() {
        LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(new Intent("ACTION_TYPE_DEIT_STICKER"));
    }
}
