/*
 * Immutable pair of a display name and a font file name, both set once in the constructor without
 * null checks.
 */
package com.drarerix.camera.beans;

/**
 * A font of the text tool; an empty file name is the system default.
 */
public class FontTypeface {
    private final String name;
    private final String fontFileName;

    public FontTypeface(String name, String fontFileName) {
        this.name = name;
        this.fontFileName = fontFileName;
    }

    public String getName() {
        return name;
    }

    public String getFontFileName() {
        return fontFileName;
    }
}
