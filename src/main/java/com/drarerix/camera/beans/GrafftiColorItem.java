/*
 * Immutable swatch value. type, color1 and color2 are public final fields set once, so SOLID items
 * still carry a color2 value.
 */
package com.drarerix.camera.beans;

/**
 * One swatch of the colour panel: a plain colour, or a gradient from color1 to color2.
 */
public class GrafftiColorItem {
    public enum GraffitiColorType {
        SOLID, GRADIENT
    }

    public final GraffitiColorType type;
    public final int color1;
    public final int color2;

    public GrafftiColorItem(GraffitiColorType type, int color1, int color2) {
        this.type = type;
        this.color1 = color1;
        this.color2 = color2;
    }
}
