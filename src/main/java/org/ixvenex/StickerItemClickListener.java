/*
 * Routes taps on the sticker strip by entry kind. Store, search and kindless entries are ignored.
 * The settings entry starts the sticker manager for a result. Any other kind opens the sticker
 * picker dialog for that pack.
 */
package org.ixvenex;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.beans.StickerItem;
import org.ixvenex.ui.StickerSelectCallback;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class StickerItemClickListener implements StickerSelectCallback {
    private final StickerFragment fragment;

    public StickerItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    /** The settings entry opens the sticker manager; a pack opens its sticker picker. */
    @Override
    public void onItemSelected(RecyclerView.Adapter adapter, StickerItem item, int position) {
        StickerSelectType type = item.getStickerSelectType();
        if (type == null || type == StickerSelectType.STORE || type == StickerSelectType.SEARCH) {
            return;
        }
        if (type == StickerSelectType.SETTINGS) {
            StickerManagerActivity.startForResult(fragment.getActivity(), 9527);
        } else {
            // Covers COMMON and RECOMMEND entries. The picker dialog is shown first, then given
            // the pack.
            StickerFragment.getStickerController(fragment).show();
            StickerFragment.getStickerController(fragment).setStickerItem(item);
        }
    }
}
