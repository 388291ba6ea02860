/*
 * Draws the photo scaled to fit and centred (unless conversion is off), then the doodle strokes,
 * while a child StickerView paints stickers and text above them. In doodle mode this layout takes
 * every touch away from the sticker layer and records strokes in view coordinates; in other modes
 * touches go to the stickers. Strokes keep an undo stack and a redo stack, and each change is
 * reported to the graffiti state listener. getResultBitmap maps view coordinates back onto the
 * photo's pixels to flatten everything.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.sticker.BitmapSticker;
import com.drarerix.sticker.OnStickerEditStateChangeListener;
import com.drarerix.sticker.Sticker;
import com.drarerix.sticker.StickerView;
import com.drarerix.sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.FunctionMode;
import org.ixvenex.ui.BitmapDecoder;
import org.ixvenex.ui.EditStartListener;
import org.ixvenex.ui.GraffitiStateListener;

/**
 * The photo (fitted inside the view) with a doodle layer and a sticker layer on top.
 * getResultBitmap flattens all three at the photo's own size.
 */
public class OverlayView extends FrameLayout {
    private final StickerView stickerView;
    /**
     * Drawn strokes in order; undo moves the last one to undone, and redo moves it back.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap photo;
    private boolean canConvert = true;
    private FunctionMode mode;
    private GraffitiStateListener graffitiStateListener;
    private EditStartListener editStartListener;
    private Path drawing;
    private float lastX, lastY;
    private GraffitiColorType colorType = GraffitiColorType.SOLID;
    private int color1 = Color.RED, color2 = Color.RED;
    private int textColor = Color.WHITE;
    private Typeface typeface = Typeface.DEFAULT;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so that the FrameLayout's onDraw paints the photo and strokes beneath the sticker
        // child.
        setWillNotDraw(false);
        stickerView = new StickerView(context);
        addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setColor(color1);
        brush.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
    }

    public void setPhotoView(Bitmap bitmap) {
        this.photo = bitmap;
        invalidate();
    }

    /** The captured photo; the orientation it was taken in is already applied to the bitmap. */
    public void setSourceBitmap(Bitmap bitmap, int orientation) {
        setPhotoView(bitmap);
    }

    /** Reloads the shared photo, e.g. after a crop replaced it. */
    public void refresh() {
        // Reads the static sourceBitmap of StickerFragment, so that field must already hold the
        // new photo.
        setPhotoView(StickerFragment.sourceBitmap);
    }

    public void resume() {
        invalidate();
    }

    /** false: the photo is not drawn (the camera preview shows beneath), only the layers. */
    public void setCanConvert(boolean canConvert) {
        this.canConvert = canConvert;
        invalidate();
    }

    public void setMode(FunctionMode mode) {
        this.mode = mode;
    }

    public void setOnGraffitStartEditListener(GraffitiStateListener listener) {
        this.graffitiStateListener = listener;
    }

    public void setOnGraffitStartEditListener(EditStartListener listener) {
        this.editStartListener = listener;
    }

    public void setOnTextViewClickListner(StickerView.OnStickerOperationListener listener) {
        stickerView.setOnStickerOperationListener(listener);
    }

    public void setOnStickerEditStateChangeListener(OnStickerEditStateChangeListener listener) {
        stickerView.setOnStickerEditStateChangeListener(listener);
    }

    public void addSticker(String path) {
        // A file that does not decode adds nothing.
        Bitmap bitmap = BitmapDecoder.decodeFile(path, null);
        if (bitmap != null) {
            stickerView.addSticker(new BitmapSticker(bitmap));
        }
    }

    /**
     * createNew adds a sticker in the last colour and font; otherwise the selected text sticker
     * gets the text. An empty text becomes the default hint.
     */
    public void addTextSticker(String text, boolean createNew) {
        if (TextUtils.isEmpty(text)) {
            text = getContext().getString(R.string.ex);
        }
        Sticker current = stickerView.getCurrentSticker();
        // Without a selected text sticker, even an edit request creates a new sticker.
        if (createNew || !(current instanceof TextSticker)) {
            // 32 sp converted through scaledDensity, so the user's font scale applies.
            float size = 32 * getResources().getDisplayMetrics().scaledDensity;
            stickerView.addSticker(new TextSticker(text, size, textColor, typeface));
        } else {
            ((TextSticker) current).setText(text);
            stickerView.invalidate();
        }
    }

    public void setTextStickerColor(int color) {
        // Remembered for the next new text sticker, even when no text sticker is selected.
        textColor = color;
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setColor(color);
            stickerView.invalidate();
        }
    }

    /** An empty name is the default font. */
    public void setTextStickerTypeface(String fontFile) {
        // The chosen font also becomes the one for later new text stickers.
        typeface = TextUtils.isEmpty(fontFile) ? Typeface.DEFAULT : Typeface.createFromFile(fontFile);
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setTypeface(typeface);
            stickerView.invalidate();
        }
    }

    public void setGraffitiColor(GraffitiColorType type, int color1, int color2) {
        // Applies only to strokes started after this call; existing strokes keep their paint.
        this.colorType = type;
        this.color1 = color1;
        this.color2 = color2;
    }

    /** Brush width in dp. */
    public void setGraffitiFontSize(int size) {
        // Existing strokes keep their width, because each stroke copies the brush when it starts.
        brush.setStrokeWidth(size * getResources().getDisplayMetrics().density);
    }

    public void undoGraffiti() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            graffitiChanged();
        }
    }

    public void redoGraffiti() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            graffitiChanged();
        }
    }

    public void clearGraffiti() {
        strokes.clear();
        // Clearing drops the redo history too, so a clear can't be undone.
        undone.clear();
        graffitiChanged();
    }

    /** Removes the stickers, texts and doodles that were not applied. */
    public void clearOverlays() {
        stickerView.removeAllStickers();
        clearGraffiti();
    }

    /** The photo with the doodles and stickers drawn in, at the photo's size; null without a photo. */
    public Bitmap getResultBitmap() {
        if (photo == null || photo.isRecycled()) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, which leaves the displayed photo untouched.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        RectF rect = photoRect();
        // Before the view has a size the rect is empty, and the photo comes back without overlays.
        if (rect.width() > 0) {
            // Scale and translate map view coordinates onto photo pixels. With a 1000 × 1000 view
            // and a 2000 × 1000 photo, the photo rect is (0, 250, 1000, 750) and the scale is 2,
            // so a stroke point at view (500, 500) lands on pixel (1000, 500).
            float scale = photo.getWidth() / rect.width();
            canvas.scale(scale, scale);
            canvas.translate(-rect.left, -rect.top);
            drawStrokes(canvas);
            stickerView.drawStickers(canvas);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canConvert && photo != null && !photo.isRecycled()) {
            canvas.drawBitmap(photo, null, photoRect(), null);
        }
        // Strokes are drawn even when the photo is hidden, and the StickerView child then draws
        // over them.
        drawStrokes(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting in doodle mode keeps every touch away from the stickers.
        return mode == FunctionMode.MODE_FUNCTION_GRAFFITI;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside doodle mode, touches that the sticker layer didn't take are not consumed.
        if (mode != FunctionMode.MODE_FUNCTION_GRAFFITI) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = new Path();
                drawing.moveTo(x, y);
                // Each stroke owns a copy of the brush, so later colour or width changes leave it
                // unchanged.
                Paint paint = new Paint(brush);
                paint.setColor(color1);
                if (colorType == GraffitiColorType.GRADIENT) {
                    // The gradient spans the view's diagonal in view coordinates, so a stroke's
                    // colours depend on where it is drawn.
                    paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), color1, color2, Shader.TileMode.CLAMP));
                }
                strokes.add(new Stroke(drawing, paint));
                // Starting a new stroke discards the redo history.
                undone.clear();
                lastX = x;
                lastY = y;
                if (editStartListener != null) {
                    editStartListener.onEditStart();
                }
                graffitiChanged();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    // Smooths the path: the previous point is the control point and the midpoint
                    // to the new point is the end. For example, from (0, 0) to (10, 20) the curve
                    // ends at (5, 10).
                    drawing.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing != null) {
                    // Closes the gap from the last midpoint to the final touch point.
                    drawing.lineTo(x, y);
                    drawing = null;
                    invalidate();
                }
                break;
        }
        return true;
    }

    private void graffitiChanged() {
        invalidate();
        if (graffitiStateListener != null) {
            // The arguments are whether strokes exist, whether undone strokes exist, and again
            // whether strokes exist.
            graffitiStateListener.onGraffitiStateChanged(!strokes.isEmpty(), !undone.isEmpty(), !strokes.isEmpty());
        }
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    private RectF photoRect() {
        if (photo == null || getWidth() == 0 || getHeight() == 0) {
            return new RectF();
        }
        // Fit-inside scale: the smaller ratio keeps the whole photo visible, and the leftover
        // space is then split evenly to centre it.
        float scale = Math.min((float) getWidth() / photo.getWidth(), (float) getHeight() / photo.getHeight());
        float w = photo.getWidth() * scale, h = photo.getHeight() * scale;
        float l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
        return new RectF(l, t, l + w, t + h);
    }

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
