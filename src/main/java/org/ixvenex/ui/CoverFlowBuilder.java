/*
 * Fluent setters store the parameters, and build() installs a PageTransformer that reads the
 * builder's fields on every frame. with() must come before build(), and setter calls made after
 * build() still change the running effect.
 */
package org.ixvenex.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Cover-flow look for a ViewPager: side pages shrink by the scale factor and are pulled in by the
 * margin plus the space.
 */
public class CoverFlowBuilder {

    private ViewPager viewPager;
    private float scale;
    private int margin;
    private float space;

    public CoverFlowBuilder with(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public CoverFlowBuilder scale(float scale) {
        this.scale = scale;
        return this;
    }

    public CoverFlowBuilder margin(int margin) {
        this.margin = margin;
        return this;
    }

    public CoverFlowBuilder space(float space) {
        this.space = space;
        return this;
    }

    public void build() {
        // The false argument keeps the normal page drawing order.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The distance is clamped to 1, so pages two or more positions away shrink like
                // neighbours; scale 0.2 gives 0.8 at position ±1 and 0.9 at ±0.5.
                float offset = Math.min(Math.abs(position), 1f);
                page.setScaleX(1f - scale * offset);
                page.setScaleY(1f - scale * offset);
                // Translation is not clamped: with margin 40 and space 10, a page at position 1
                // moves 50 px left and one at position 2 moves 100 px.
                page.setTranslationX(-position * (margin + space));
            }
        });
    }
}
