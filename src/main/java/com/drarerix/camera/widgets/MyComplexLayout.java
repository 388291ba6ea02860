/*
 * Lays out photos as a grid of square cells below an optional title child, with an optional bottom
 * child pinned to the bottom edge, over white or a stretched poster bitmap. setPhotos rebuilds all
 * children and both slot lists. Measuring sizes the cells from the width and the column count, and
 * layout places them row by row. onClick selects a slot first; a second tap starts the picker for
 * a result, with the slot's index as the request code, and the host must pass that result to
 * onPhotoPicked.
 */
package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarerix.camera.activity.PhotoSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos in a grid of square slots (1, 2 or 3 columns), with an optional title view above and
 * bottom view below, over a plain or poster background. Tapping a slot selects it (framed);
 * tapping the selected slot again picks a replacement photo, requested under the slot's index.
 */
public class MyComplexLayout extends ViewGroup implements View.OnClickListener {

    public View titleView;
    public View bottomView;
    /**
     * Slots in display order; a slot's index here is its request code for the picker.
     */
    public final List<PhotoItem> photoItems = new ArrayList<>();
    /** The slots that show the selection frame. */
    public final List<PhotoItem> items = new ArrayList<>();
    public PhotoItem selectedItem;
    private Bitmap posterBackground;
    private final Paint framePaint = new Paint();
    private final Rect rect = new Rect();

    public MyComplexLayout(Context context) {
        super(context);
        // A ViewGroup skips onDraw unless this is cleared, and the background is painted there.
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.rgb(255, 64, 129));
    }

    public void setPhotos(List<String> photos, View title, View bottom) {
        // Everything is reset so that old slots, title and selection don't survive a new photo
        // list.
        removeAllViews();
        photoItems.clear();
        items.clear();
        selectedItem = null;
        titleView = title;
        bottomView = bottom;
        if (title != null) {
            addView(title);
        }
        for (String photo : photos) {
            PhotoItem item = new PhotoItem(getContext());
            // setUri decodes the file on the calling thread, so a long list costs that many
            // decodes here.
            item.setUri(photo);
            item.setOnClickListener(this);
            addView(item);
            photoItems.add(item);
            items.add(item);
        }
        if (bottom != null) {
            addView(bottom);
        }
    }

    public void setPosterBackground(Bitmap background) {
        posterBackground = background;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // A first tap on a slot only selects it and redraws the frame; only a tap on the already
        // selected slot opens the picker.
        if (v != selectedItem) {
            selectedItem = (PhotoItem) v;
            invalidate();
            return;
        }
        // Starts PhotoSelectActivity for a result. The context must be an Activity, and the slot's
        // index in photoItems serves as the request code.
        Intent intent = new Intent(getContext(), PhotoSelectActivity.class);
        intent.putExtra("from", "from_poster");
        intent.putExtra("isforresult", true);
        ((Activity) getContext()).startActivityForResult(intent, photoItems.indexOf(v));
    }

    /**
     * A photo picked (RESULT_OK, extra "photo") for the slot of index requestCode takes its place;
     * the selection is dropped.
     */
    public void onPhotoPicked(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, missing data and request codes beyond the slot count are ignored, and
        // the selection then stays.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode < photoItems.size()) {
            photoItems.get(requestCode).setUri(data.getStringExtra("photo"));
            clearSelection();
        }
    }

    public void clearSelection() {
        selectedItem = null;
        invalidate();
    }

    private int columns() {
        int count = photoItems.size();
        // Photo counts map to columns as 0 to 1 → 1, 2 to 4 → 2, and 5 or more → 3.
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, the current width or else the screen width is used, so cells
            // still get a size.
            width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        }
        int cell = width / columns();
        // Rows round up: 5 photos in 3 columns give (5 + 2) / 3 = 2 rows, which at width 900 means
        // cells of 300 and a grid 600 tall.
        int rows = (photoItems.size() + columns() - 1) / columns();
        int height = rows * cell;
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View extra : new View[]{titleView, bottomView}) {
            // Title and bottom count only while they are children of this layout, since the public
            // fields can be changed without adding them.
            if (extra != null && extra.getParent() == this) {
                extra.measure(exactWidth, wrap);
                height += extra.getMeasuredHeight();
            }
        }
        int exactCell = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (PhotoItem item : photoItems) {
            item.measure(exactCell, exactCell);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        if (titleView != null && titleView.getParent() == this) {
            titleView.layout(0, 0, r - l, titleView.getMeasuredHeight());
            top = titleView.getMeasuredHeight();
        }
        int cell = (r - l) / columns();
        for (int i = 0; i < photoItems.size(); i++) {
            int left = (i % columns()) * cell;
            int cellTop = top + (i / columns()) * cell;
            photoItems.get(i).layout(left, cellTop, left + cell, cellTop + cell);
        }
        if (bottomView != null && bottomView.getParent() == this) {
            // The bottom view is pinned to the bottom edge rather than placed after the last row;
            // both positions agree when the layout gets its measured height.
            bottomView.layout(0, b - t - bottomView.getMeasuredHeight(), r - l, b - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (posterBackground != null) {
            rect.set(0, 0, getWidth(), getHeight());
            // A null source rect stretches the whole poster over the view, ignoring its aspect
            // ratio.
            canvas.drawBitmap(posterBackground, null, rect, null);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so that the frame sits on top of the selected photo.
        super.dispatchDraw(canvas);
        if (selectedItem != null && items.contains(selectedItem)) {
            rect.set(selectedItem.getLeft(), selectedItem.getTop(), selectedItem.getRight(), selectedItem.getBottom());
            canvas.drawRect(rect, framePaint);
        }
    }

    /**
     * Decodes a photo file, scaled down so that its longer side is at most maxSide.
     */
    public static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // inSampleSize doubles until the longer side fits: a 4000 × 3000 file with maxSide 1024
        // goes 1, 2, 4 and decodes at about 1000 × 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * One photo slot.
     */
    public static class PhotoItem extends ImageView {

        private String uri;

        public PhotoItem(Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_CROP);
            setPadding(4, 4, 4, 4);
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
            // A null uri clears the image; any other uri is decoded with its longer side capped at
            // 1024.
            setImageBitmap(uri == null ? null : decode(uri, 1024));
        }
    }
}
