/*
 * Draws a square progress view: a ring arc that grows with progress, plus a two-stroke check mark
 * whose end points are held in fields. A CheckAnimationRunnable posted by restart updates those
 * points through the static accessors, and each onDraw paints the background, the arc and, once
 * checkX is non-zero, the check. setProgress clamps the value, requests a redraw and notifies a
 * ProcessStateCallback when progress reaches the maximum.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.ProgressState;
import org.ixvenex.ui.DisplayUtils;
import org.ixvenex.ui.CheckAnimationRunnable;
import org.ixvenex.ui.ProcessStateCallback;

public class CompleteProcessView extends View {
    public ProcessStateCallback processState;

    int strokeColor;
    /**
     * Overwritten in init with a dimension resource, then used by measureSize when the parent
     * gives no exact size.
     */
    int defaultSize = 20;
    int center = 10;
    public int arcRadius = 20;
    /**
     * Set to 2 in init; the margin taken off the arc radius and the threshold for the small-size
     * fallback in onMeasure.
     */
    int sizeUnit;

    private int size;
    private int strokeWidth;
    private Paint paint;
    private int progress;
    private int maxProgress = 100;
    private Path path;
    private int checkX = 0;
    private int checkY = 0;
    private int checkEndX = 0;
    private int checkEndY = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so the
     * check animation runs on that thread.
     */
    public Handler handler = new Handler();
    Runnable animationRunnable = new CheckAnimationRunnable(this);


    public CompleteProcessView(Context context) {
        super(context);
        init();
    }

    public CompleteProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompleteProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Accessors used by the check mark animation.
    public static int getCheckEndY(CompleteProcessView view) {
        return view.checkEndY;
    }

    public static int getCheckX(CompleteProcessView view) {
        return view.checkX;
    }

    public static int setCheckEndX(CompleteProcessView view, int checkEndX) {
        view.checkEndX = checkEndX;
        return checkEndX;
    }

    public static int getProgress(CompleteProcessView view) {
        return view.progress;
    }

    public static int setCheckY(CompleteProcessView view, int checkY) {
        view.checkY = checkY;
        return checkY;
    }

    public static int getCheckY(CompleteProcessView view) {
        return view.checkY;
    }

    public static int setCheckEndY(CompleteProcessView view, int checkEndY) {
        view.checkEndY = checkEndY;
        return checkEndY;
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps defaultSize by it, and UNSPECIFIED falls back to
     * defaultSize.
     */
    private int measureSize(int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    public static int getCheckEndX(CompleteProcessView view) {
        return view.checkEndX;
    }

    public static int setCheckX(CompleteProcessView view, int checkX) {
        view.checkX = checkX;
        return checkX;
    }

    public ProcessStateCallback getmIProcessState() {
        return processState;
    }

    /**
     * Posts the check animation with zero delay, so it runs on the handler's next turn and not
     * inside this call.
     */
    public synchronized void restart() {
        path.reset();
        handler.postDelayed(animationRunnable, 0);
    }

    void drawCheck(Canvas canvas) {
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6);
        // Both coordinates come from the width; onMeasure makes the view square, so this is its
        // centre.
        int x = getWidth() / 2;
        int y = getWidth() / 2;

        // Example: width 100 gives centre (50,50) and startX 30; the first stroke runs from
        // (30,50) to (30+checkX, 50+checkY), and the second starts one pixel left of that corner
        // so the strokes join.
        int startX = x - getWidth() / 5;

        // A zero checkX means the animation has not begun, so no check is drawn.
        if (checkX != 0) {
            canvas.drawLine(startX,
                    y,
                    startX + checkX,
                    y + checkY,
                    paint);
            canvas.drawLine(startX + checkX - 1,
                    y + checkY,
                    startX + checkEndX,
                    y + checkEndY,
                    paint);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(getResources().getColor(R.color.h2));

        paint.setColor(getResources().getColor(R.color.e4));

        drawProgress(canvas);
        drawCheck(canvas);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller axis wins so the view is always square; a result of 4 or less (sizeUnit*2)
        // is replaced by 20.
        this.size = Math.min(this.measureSize(widthMeasureSpec), this.measureSize(heightMeasureSpec));
        if (this.size <= sizeUnit * 2) {
            this.size = sizeUnit * 10;
        }

        this.center = this.size / 2;
        // Example: size 80 gives centre 40 and arc radius 40 - 2 - 2 = 36, keeping the stroke
        // inside the view.
        this.arcRadius = this.size / 2 - this.sizeUnit - this.strokeWidth;
        this.setMeasuredDimension(this.size, this.size);

    }

    void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint = new Paint();
        path = new Path();
        paint.setAntiAlias(true);
        strokeColor = getResources().getColor(R.color.e4);
        strokeWidth = 2;

        defaultSize = (int) getResources().getDimension(R.dimen.g5);
        arcRadius = DisplayUtils.dpToPx(getContext(), 10);
        sizeUnit = 2;
    }


    void drawProgress(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float leftStart = center - arcRadius;
        float rightEnd = center + arcRadius;
        RectF rectF = new RectF(leftStart, leftStart, rightEnd, rightEnd);
        // Sweeps clockwise from a start that moves counter-clockwise, so the arc always ends at 12
        // o'clock. Example: progress 25 of 100 gives start -180 and sweep 90, from 9 o'clock to
        // 12; at 100 the start is -450 and the sweep a full 360.
        int start = progress * -360 / maxProgress - 90;
        int end = progress * 360 / maxProgress;
        canvas.drawArc(rectF, start, end, false, paint);
    }


    /**
     * Synchronized and uses postInvalidate, so it can be called from a thread other than the UI
     * thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("The progress of 0");
        }
        // Values above the maximum are clamped rather than rejected; only negatives throw.
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }


        // Fires on every call that reaches the maximum, including clamped values, and passes
        // maxProgress with ProgressState.INPROCESS.
        if (progress == maxProgress && processState != null) {
            processState.onProcessState(maxProgress, ProgressState.INPROCESS);
        }
    }

    public void setmIProcessState(ProcessStateCallback mIProcessState) {
        this.processState = mIProcessState;
    }
}
