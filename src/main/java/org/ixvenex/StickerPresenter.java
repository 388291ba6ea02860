/*
 * Feeds the attached view the packs on the device, synchronously on the caller's thread, between
 * showLoading and hideLoading.
 */
package org.ixvenex;

import it.camera.app.SweetApp;

/**
 * Lists the user's sticker packs for the editor's strip.
 */
public class StickerPresenter {
    private StickerLoadView view;

    public void attachView(StickerLoadView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadStickers() {
        // With no view attached, nothing is read.
        if (view == null) {
            return;
        }
        view.showLoading();
        view.onStickersLoaded(StickerLoader.getStickers(SweetApp.getContext()));
        view.hideLoading();
    }
}
