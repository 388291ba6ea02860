/*
 * GL image view for editing; it changes only how the surface is configured, not how it draws.
 */
package com.ixnono.magicfilter.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;

public class EditMagicImageView extends MagicImageView {

    public EditMagicImageView(Context context) {
        super(context);
    }

    public EditMagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests an OpenGL ES 2 context and places the surface above other surfaces as a media
     * overlay. The RGBA_8888 format gives it an alpha channel. It renders itself only when dirty,
     * so a frame is drawn only on requestRender or surface changes.
     */
    @Override
    public void initGLSurface() {
        setEGLContextClientVersion(2);
        setZOrderMediaOverlay(true);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

}
