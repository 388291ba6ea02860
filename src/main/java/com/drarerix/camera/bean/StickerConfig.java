/*
 * Lazily built singleton holding three sticker packs made by pack. getRecommendStickers hands out
 * the single shared ArrayList, so any change one caller makes is seen by every later caller.
 */
package com.drarerix.camera.bean;

import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in sticker settings: the store packs recommended in the sticker strips.
 */
public class StickerConfig {

    private static StickerConfig config;

    private final List<StoreItemBean> recommendStickers = new ArrayList<>();

    private StickerConfig() {
        recommendStickers.add(pack(101, "Hearts", 3, 0));
        recommendStickers.add(pack(102, "Stars", 2, 0));
        recommendStickers.add(pack(103, "Gold", 2, 1));
    }

    public static synchronized StickerConfig getConfig() {
        if (config == null) {
            config = new StickerConfig();
        }
        return config;
    }

    /**
     * Every pack gets type "sticker" and only id, name, count and level vary. For example, Gold is
     * id 103 with count 2 and level 1.
     */
    private static StoreItemBean pack(int id, String name, int count, int level) {
        StoreItemBean bean = new StoreItemBean();
        bean.setType("sticker");
        bean.setId(id);
        bean.setName(name);
        bean.setCount(count);
        bean.setLevel(level);
        return bean;
    }

    public List<StoreItemBean> getRecommendStickers() {
        return recommendStickers;
    }
}
