/*
 * Draws its image as a centre-cropped circle, with an optional fill behind it and an optional
 * border ring on top. Each image setter extracts a Bitmap from the current drawable, and
 * updateShader then builds a BitmapShader, works out the border and image circles from the padded
 * square, and sets a centre-crop matrix. onDraw only paints those precomputed circles. A
 * pendingSetup flag defers that setup when it is asked for before init has run, and
 * setDisableCircularTransformation hands drawing back to plain ImageView.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.ixvenex.ui.Styleables;

public class CircleImageView extends ImageView {
    /**
     * The only scale type accepted: setScaleType rejects any other, and getScaleType always
     * reports this one.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private final RectF imageBounds = new RectF();
    private final RectF borderBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private int fillColor = 0;
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private float imageRadius;
    private float borderRadius;
    private ColorFilter colorFilter;
    private boolean borderOverlay;
    /**
     * When true the bitmap is dropped and onDraw uses the plain ImageView drawing.
     */
    private boolean disableCircularTransform;
    /**
     * False while the superclass constructor runs; image setters called from it only mark
     * pendingSetup.
     */
    private boolean initialized;
    private BitmapShader shader;
    private boolean pendingSetup;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Style attributes are read by index: 0 border width in pixels (default 0), 1 border colour
     * (default black), 2 border overlay (default false), 3 fill colour (default 0, no fill).
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.circleImageView, defStyle, 0);
        this.borderWidth = typedArray.getDimensionPixelSize(0, 0);
        this.borderColor = typedArray.getColor(1, Color.BLACK);
        this.borderOverlay = typedArray.getBoolean(2, false);
        this.fillColor = typedArray.getColor(3, 0);
        typedArray.recycle();
        init();
    }

    /**
     * Centre-crop: the bitmap is scaled to cover the image bounds and centred on the overflowing
     * axis. Example: a 200x100 bitmap in 100x100 bounds gives 200*100 > 100*100, so scale =
     * 100/100 = 1 and dx = (100-200)/2 = -50, showing the middle 100 columns.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0.0F;
        float dy = 0.0F;
        this.shaderMatrix.set(null);
        // Cross-multiplied aspect comparison avoids division: true means the bitmap is relatively
        // wider than the bounds, so height fixes the scale.
        if (this.bitmapWidth * this.imageBounds.height() > this.imageBounds.width() * this.bitmapHeight) {
            scale = this.imageBounds.height() / this.bitmapHeight;
            dx = (this.imageBounds.width() - this.bitmapWidth * scale) * 0.5F;
        } else {
            scale = this.imageBounds.width() / this.bitmapWidth;
            dy = (this.imageBounds.height() - this.bitmapHeight * scale) * 0.5F;
        }

        this.shaderMatrix.setScale(scale, scale);
        this.shaderMatrix.postTranslate((int) (dx + 0.5F) + this.imageBounds.left, (int) (dy + 0.5F) + this.imageBounds.top);
        this.shader.setLocalMatrix(this.shaderMatrix);
    }

    /**
     * Largest square centred inside the padding. Example: a 200x100 view with no padding gives
     * side 100, left 50, top 0.
     */
    private RectF calculateBounds() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int sideLength = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - sideLength) / 2.0F;
        float top = getPaddingTop() + (availableHeight - sideLength) / 2.0F;
        return new RectF(left, top, left + sideLength, top + sideLength);
    }

    /**
     * Called after every image change; disabling the transform clears the bitmap so onDraw falls
     * back to super.onDraw.
     */
    private void updateBitmap() {
        if (this.disableCircularTransform) {
            this.bitmap = null;
        } else {
            this.bitmap = this.getBitmapFromDrawable(this.getDrawable());
        }

        this.updateShader();
    }

    private void updateColorFilter() {
        // bitmapPaint is null only while the superclass constructor is still running, before this
        // class's field initializers have run.
        if (this.bitmapPaint != null) {
            this.bitmapPaint.setColorFilter(this.colorFilter);
        }
    }

    /**
     * Three outcomes: before init, only pendingSetup is set; at zero width and height, nothing
     * happens and onSizeChanged calls again later; with a size and no bitmap, only a redraw is
     * requested.
     */
    private void updateShader() {
        if (!this.initialized) {
            this.pendingSetup = true;
        } else if (this.getWidth() != 0 || this.getHeight() != 0) {
            if (this.bitmap == null) {
                this.invalidate();
            } else {
                this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                this.bitmapPaint.setAntiAlias(true);
                this.bitmapPaint.setShader(this.shader);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setColor(this.borderColor);
                this.borderPaint.setStrokeWidth(this.borderWidth);
                this.fillPaint.setStyle(Paint.Style.FILL);
                this.fillPaint.setAntiAlias(true);
                this.fillPaint.setColor(this.fillColor);
                this.bitmapHeight = this.bitmap.getHeight();
                this.bitmapWidth = this.bitmap.getWidth();
                this.borderBounds.set(this.calculateBounds());
                // The border is a stroke centred on its radius, so half the stroke width is taken
                // off to keep the ring inside the bounds. Example: 100x100 bounds and width 4 give
                // radius (100-4)/2 = 48.
                this.borderRadius = Math.min((this.borderBounds.height() - this.borderWidth) / 2.0F, (this.borderBounds.width() - this.borderWidth) / 2.0F);
                this.imageBounds.set(this.borderBounds);
                if (!this.borderOverlay && this.borderWidth > 0) {
                    // Insets by one pixel less than the border, so the image runs just under the
                    // ring's inner edge. With width 4: bounds become 94x94, image radius 47, while
                    // the ring's inner edge sits at 48-2 = 46.
                    this.imageBounds.inset(this.borderWidth - 1.0F, this.borderWidth - 1.0F);
                }

                this.imageRadius = Math.min(this.imageBounds.height() / 2.0F, this.imageBounds.width() / 2.0F);
                this.updateColorFilter();
                this.updateShaderMatrix();
                this.invalidate();
            }
        }
    }

    /**
     * BitmapDrawable yields its own bitmap; any other drawable is rendered into a new ARGB_8888
     * bitmap, and failures return null.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Bitmap bitmap;
                if (drawable instanceof ColorDrawable) {
                    // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is enough to carry
                    // its colour into the shader.
                    bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                } else {
                    // Drawables with no intrinsic size report -1, which makes createBitmap throw;
                    // the catch below turns that into null.
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                }

                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Runs after the superclass constructor; it fixes the scale type through super because this
     * class's setScaleType never calls super.
     */
    private void init() {
        super.setScaleType(SCALE_TYPE);
        this.initialized = true;
        // Completes any setup an image setter requested during the superclass constructor.
        if (this.pendingSetup) {
            this.updateShader();
            this.pendingSetup = false;
        }
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Deprecated
    public int getFillColor() {
        return this.fillColor;
    }

    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    /**
     * Draw order is fill, image, border, so the ring covers the image edge; nothing is drawn when
     * there is no bitmap.
     */
    protected void onDraw(Canvas canvas) {
        if (this.disableCircularTransform) {
            super.onDraw(canvas);
        } else {
            if (this.bitmap != null) {
                // A fill colour of 0 is fully transparent, so it is skipped.
                if (this.fillColor != 0) {
                    canvas.drawCircle(this.imageBounds.centerX(), this.imageBounds.centerY(), this.imageRadius, this.fillPaint);
                }

                canvas.drawCircle(this.imageBounds.centerX(), this.imageBounds.centerY(), this.imageRadius, this.bitmapPaint);
                if (this.borderWidth > 0) {
                    canvas.drawCircle(this.borderBounds.centerX(), this.borderBounds.centerY(), this.borderRadius, this.borderPaint);
                }

            }
        }
    }

    /**
     * First point where a non-zero size is known, which lets a deferred shader setup finish.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateShader();
    }

    /**
     * False is accepted but silently ignored; super is never called.
     */
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * Only the paint colour changes, so a redraw is enough and no geometry is recomputed.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            this.borderPaint.setColor(this.borderColor);
            this.invalidate();
        }
    }

    @Deprecated
    public void setBorderColorResource(int borderColorRes) {
        this.setBorderColor(this.getContext().getResources().getColor(borderColorRes));
    }

    /**
     * Overlay changes the image inset, so the circles are recomputed.
     */
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay != this.borderOverlay) {
            this.borderOverlay = borderOverlay;
            this.updateShader();
        }
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            this.updateShader();
        }
    }

    /**
     * Stores the filter in this class's field, applies it to the bitmap paint and redraws;
     * getColorFilter returns that field.
     */
    public void setColorFilter(ColorFilter cf) {
        if (cf != this.colorFilter) {
            this.colorFilter = cf;
            this.updateColorFilter();
            this.invalidate();
        }
    }

    /**
     * Only an actual change triggers re-extraction of the bitmap.
     */
    public void setDisableCircularTransformation(boolean disableCircularTransform) {
        if (this.disableCircularTransform != disableCircularTransform) {
            this.disableCircularTransform = disableCircularTransform;
            this.updateBitmap();
        }
    }

    @Deprecated
    public void setFillColor(int fillColor) {
        if (fillColor != this.fillColor) {
            this.fillColor = fillColor;
            this.fillPaint.setColor(fillColor);
            this.invalidate();
        }
    }

    @Deprecated
    public void setFillColorResource(int fillColorRes) {
        this.setFillColor(this.getContext().getResources().getColor(fillColorRes));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.updateBitmap();
    }

    /**
     * Padding moves the inscribed square, so the circles and shader matrix are recomputed.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        this.updateShader();
    }

    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        this.updateShader();
    }

    /**
     * Any scale type other than CENTER_CROP throws; CENTER_CROP is accepted and ignored.
     */
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
