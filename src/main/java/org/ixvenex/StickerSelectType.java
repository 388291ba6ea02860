/*
 * Entry kinds. getStickers tags disk packs COMMON, and taps on entries with a null kind are
 * ignored.
 */
package org.ixvenex;

/**
 * Kind of a sticker strip entry; user stickers have none.
 */
public enum StickerSelectType {
    STORE, COMMON, RECOMMEND, SETTINGS, SEARCH
}
