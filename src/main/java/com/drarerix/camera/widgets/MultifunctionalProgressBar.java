/*
 * Stacks a horizontal ProgressBar (0 to 100) under a centred icon-and-label row in one frame. What
 * shows is derived from two pieces of state, the download status and the progress. Every public
 * change goes through refreshView, except the static setDownloadStatus, which only stores the
 * status. A DownloadToggleClickListener built around this bar handles taps, and the static
 * accessors expose the status and the callback to any code holding a bar.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.DownloadStatusCallback;
import org.ixvenex.ui.DownloadToggleClickListener;

/**
 * A store tile's download button: icon and label when idle, a bar and percentage while
 * downloading. A tap toggles the status and reports it to the status callback.
 */
public class MultifunctionalProgressBar extends FrameLayout {
    private DownLoadStatus downloadStatus = DownLoadStatus.NO_START;
    private DownloadStatusCallback statusCallback;
    private final ProgressBar bar;
    private final ImageView icon;
    private final TextView text;
    private String content = "";
    private int progress;

    public MultifunctionalProgressBar(Context context) {
        this(context, null);
    }

    public MultifunctionalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        text = new TextView(context);
        row.addView(icon);
        row.addView(text);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new DownloadToggleClickListener(this));
        // Applies the initial NO_START state: bar hidden, icon and label shown.
        refreshView();
    }

    public static DownLoadStatus getDownloadStatus(MultifunctionalProgressBar bar) {
        return bar.downloadStatus;
    }

    /**
     * Stores the status without calling refreshView, so the view keeps its old look until the next
     * refresh.
     */
    public static void setDownloadStatus(MultifunctionalProgressBar bar, DownLoadStatus status) {
        bar.downloadStatus = status;
    }

    public static DownloadStatusCallback getStatusCallback(MultifunctionalProgressBar bar) {
        return bar.statusCallback;
    }

    public void setOnClickProgressBarListener(DownloadStatusCallback callback) {
        this.statusCallback = callback;
    }

    public void setDownLoadContent(String content) {
        this.content = content;
    }

    public void setDownLoadImageViewRes(int resId) {
        icon.setImageResource(resId);
    }

    public void startLoading() {
        // Resetting before the status switch makes the first refresh show an empty bar and "0%"
        // rather than a previous download's value.
        progress = 0;
        setLoadStatus(DownLoadStatus.STARTING);
    }

    public void showDownloaded() {
        // The label becomes the string resource j4, and FINISH then shows it with the icon hidden.
        content = getContext().getString(R.string.j4);
        setLoadStatus(DownLoadStatus.FINISH);
    }

    public void setLoadStatus(DownLoadStatus status) {
        downloadStatus = status;
        refreshView();
    }

    /** percent runs from 0 to 100. */
    public void setProgress(int percent) {
        progress = percent;
        refreshView();
    }

    public void refreshView() {
        // STARTING shows the bar and a percentage, FINISH shows only the label, and any other
        // status shows icon and label. For example, STARTING with progress 37 reads "37%".
        boolean running = downloadStatus == DownLoadStatus.STARTING;
        bar.setVisibility(running ? View.VISIBLE : View.GONE);
        bar.setProgress(progress);
        icon.setVisibility(running || downloadStatus == DownLoadStatus.FINISH ? View.GONE : View.VISIBLE);
        text.setText(running ? progress + "%" : content);
    }
}
