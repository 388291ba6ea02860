/*
 * Draws one line of text through a single anti-aliased Paint that holds the size, color and
 * typeface, so measuring and drawing always use the same settings. The overridden getWidth,
 * getHeight and drawContent give the bounds and the content.
 */
package com.drarerix.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * One line of text; its size follows the text.
 */
public class TextSticker extends Sticker {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public TextSticker(String text, float textSize, int color, Typeface typeface) {
        this.text = text;
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(typeface);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    @Override
    public int getWidth() {
        // Width is the measured advance rounded up. It is at least 1, so an empty string still has
        // a nonzero width; a measured 37.2 px gives 38.
        return Math.max(1, (int) Math.ceil(paint.measureText(text)));
    }

    @Override
    public int getHeight() {
        // Height is the font's line spacing rounded up. It does not depend on the text, so it
        // stays the same when the text changes.
        return (int) Math.ceil(paint.getFontSpacing());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // ascent is negative, so drawing the baseline at -ascent puts the top of the glyphs at y 0
        // of the content area.
        canvas.drawText(text, 0, -paint.ascent(), paint);
    }
}
