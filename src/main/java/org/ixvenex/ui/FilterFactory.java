/*
 * Each call returns a new 4x5 matrix. A null type and NULL both get the identity matrix, which
 * leaves colours unchanged.
 */
package org.ixvenex.ui;

import android.graphics.ColorMatrix;

/**
 * Makes the colour matrix of a filter type, applied on the CPU through a ColorMatrixColorFilter.
 */
public class FilterFactory {

    public static ColorMatrix createFilter(FilterType type) {
        ColorMatrix matrix = new ColorMatrix();
        if (type == null) {
            return matrix;
        }
        switch (type) {
            case SEPIA:
                // Each output channel mixes all three inputs, while the alpha row passes alpha
                // through.
                matrix.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case GRAY:
                // Saturation 0 maps every pixel to its luminance, leaving only grey.
                matrix.setSaturation(0f);
                break;
            case WARM:
                // Red is scaled by 1.1 and blue by 0.85, so a pixel (200, 100, 200) becomes (220,
                // 100, 170).
                matrix.setScale(1.1f, 1.0f, 0.85f, 1f);
                break;
            case COOL:
                matrix.setScale(0.85f, 1.0f, 1.15f, 1f);
                break;
            case VIVID:
                // A factor above 1 pushes colours further from grey.
                matrix.setSaturation(1.6f);
                break;
            case FADE:
                // Each channel is multiplied by 0.8 and raised by 40, so 0 becomes 40 and 255
                // becomes 244, lifting shadows and dimming highlights.
                matrix.set(new float[]{
                        0.8f, 0, 0, 0, 40,
                        0, 0.8f, 0, 0, 40,
                        0, 0, 0.8f, 0, 40,
                        0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        return matrix;
    }
}
