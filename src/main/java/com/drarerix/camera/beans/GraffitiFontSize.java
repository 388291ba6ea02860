/*
 * Immutable wrapper of one int width, fixed at construction with no range check.
 */
package com.drarerix.camera.beans;

/**
 * A brush width in dp.
 */
public class GraffitiFontSize {
    private final int fontSize;

    public GraffitiFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {
        return fontSize;
    }
}
