/*
 * StickerPresenter.loadStickers calls these in order: showLoading, then onStickersLoaded with the
 * list, then hideLoading.
 */
package org.ixvenex;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

public interface StickerLoadView {
    void onStickersLoaded(List<StickerItem> stickers);

    void showLoading();

    void hideLoading();
}
