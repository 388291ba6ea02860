package org.ixvenex.ui;

/**
 * What a tap on a row of the sticker manager does.
 */
public enum StickerMode {
    DELETE,
    MOVETOP
}
