/*
 * Mutable bean for one strip entry; only setters change it, and none of them check values. An
 * entry starts with download state 3 and unselected. hasDownload is a separate flag that no setter
 * ties to downloadState, so callers must update each one themselves.
 */
package com.drarerix.camera.beans;

import com.drarerix.camera.beans.store.StoreItemBean;

import org.ixvenex.StickerSelectType;

/**
 * One entry of a sticker strip: a sticker of the user, a recommended pack, or one of the fixed
 * entries (store, common, settings). Download state 1 is downloading, 3 idle.
 */
public class StickerItem {

    private int id;
    private String name;
    private int res;
    private String path;
    private StickerSelectType stickerSelectType;
    /**
     * The store pack behind this entry; null unless set through setRecommend.
     */
    private StoreItemBean recommend;
    /**
     * Starts at 3, the idle state. setDownloadState accepts any int, so keeping to 1 for
     * downloading and 3 for idle is up to the caller.
     */
    private int downloadState = 3;
    private boolean hasDownload;
    /**
     * Plain flag; nothing here clears other entries when one is selected.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public StickerSelectType getStickerSelectType() {
        return stickerSelectType;
    }

    public void setStickerSelectType(StickerSelectType stickerSelectType) {
        this.stickerSelectType = stickerSelectType;
    }

    public StoreItemBean getRecommend() {
        return recommend;
    }

    public void setRecommend(StoreItemBean recommend) {
        this.recommend = recommend;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
