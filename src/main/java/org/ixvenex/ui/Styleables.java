package org.ixvenex.ui;

import com.selfie.beauty.plus.camera.R;

/**
 * Attribute arrays of the custom views.
 */
public class Styleables {

    /** Border width, border colour, border overlay, fill colour. */
    public static final int[] circleImageView = R.styleable.CircleImageView;
}
