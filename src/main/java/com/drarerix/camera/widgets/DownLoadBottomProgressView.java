/*
 * Bottom bar for a download: the constructor inflates a layout into this LinearLayout and looks up
 * its child views, setStatus switches between an idle layout (icon plus button label) and a
 * progress layout, and the two progress setters size a bar image to a share of this view's width
 * and write a matching label. A DownloadController given through setOnClickProgressBarListener is
 * kept in a field, and the static getProgressListener exposes it to code outside the class.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.DownloadController;
import org.ixvenex.ui.DownloadPauseClickListener;
import org.ixvenex.ui.DownloadResumeClickListener;
import org.ixvenex.ui.DownloadState;

public class DownLoadBottomProgressView extends LinearLayout {
    private DownloadState status = DownloadState.NOT_START;
    private RelativeLayout progressLayout;
    private LinearLayout idleLayout;
    private ImageView progressBar;
    private TextView progressText;
    private ImageView iconView;
    private TextView actionText;
    private ImageView downloadIcon;

    private TextView buttonText;
    private DownloadController progressListener;

    public DownLoadBottomProgressView(Context context) {
        this(context, null);
    }

    public DownLoadBottomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadBottomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children, so each
        // findViewById below searches that tree; the casts assume the views in the layout have
        // exactly these types.
        LayoutInflater.from(context).inflate(R.layout.fb, this);
        idleLayout = (LinearLayout) findViewById(R.id.vf);
        progressLayout = (RelativeLayout) findViewById(R.id.vi);
        iconView = (ImageView) findViewById(R.id.vk);
        actionText = (TextView) findViewById(R.id.vm);
        progressText = (TextView) findViewById(R.id.vl);
        progressBar = (ImageView) findViewById(R.id.vj);
        downloadIcon = (ImageView) findViewById(R.id.vg);
        buttonText = (TextView) findViewById(R.id.vh);
        // The label and the whole view get separate click listeners, and each is built with this
        // view.
        actionText.setOnClickListener(new DownloadPauseClickListener(this));
        setOnClickListener(new DownloadResumeClickListener(this));
    }

    /**
     * Returns null until setOnClickProgressBarListener has run.
     */
    public static DownloadController getProgressListener(DownLoadBottomProgressView view) {
        return view.progressListener;
    }

    public String getButtonText() {
        return this.buttonText != null ? this.buttonText.getText().toString() : null;
    }

    public void showDownloadIcon() {
        this.downloadIcon.setVisibility(View.VISIBLE);
    }

    public void hideDownloadIcon() {
        this.downloadIcon.setVisibility(View.GONE);
    }

    /**
     * The bar width is this view's width scaled by prog out of 100: a width of 400 px and a prog
     * of 37.5 give 150 px, and the label shows the truncated value 37%. Before layout getWidth()
     * is 0, so the bar gets zero width. The cast requires progressBar's parent to be a
     * RelativeLayout.
     */
    public void setProgressPercent(float prog) {
        int progWidth = (int) ((this.getWidth() * prog) / 100.0F);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.progressBar.getLayoutParams();
        lp.width = progWidth;
        lp.height = this.getHeight();
        this.progressText.setText(this.getContext().getString(R.string.iw, (int) prog + "%"));
        this.progressBar.setLayoutParams(lp);
        this.progressBar.invalidate();
    }

    public void setProgress(float prog) {
        setProgressPercent(prog);
    }

    /**
     * Multiplying before dividing keeps integer precision: a width of 400, curValue 3 and total 8
     * give 1200 / 8 = 150 px and the label 3/8. A total of 0 throws ArithmeticException.
     */
    public void setProgressRatio(int curValue, int total) {
        int progWidth = this.getWidth() * curValue / total;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.progressBar.getLayoutParams();
        lp.width = progWidth;
        lp.height = this.getHeight();
        this.progressText.setText(this.getContext().getString(R.string.iw, curValue + "/" + total));
        this.progressBar.setLayoutParams(lp);
        this.progressBar.invalidate();
    }

    public void setButtonTitle(String text) {
        this.buttonText.setText(text);
    }

    public void setButtonText(String text) {
        this.buttonText.setText(text);
    }

    public void setDownLoadIconRes(int resId) {
        this.downloadIcon.setImageResource(resId);
    }

    public void setOnClickProgressBarListener(DownloadController listener) {
        this.progressListener = listener;
    }

    public void setStatus(DownloadState status) {
        this.status = status;
        // PAUSE keeps the current label and icon. A state with no case here is still stored but
        // changes nothing on screen.
        switch (status) {
            case NOT_START:
                this.idleLayout.setVisibility(View.VISIBLE);
                this.progressLayout.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(View.VISIBLE);
                this.buttonText.setText(R.string.j_);
                this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                break;
            case STARTING:
                this.idleLayout.setVisibility(View.GONE);
                this.progressLayout.setVisibility(View.VISIBLE);
                // Starting a download zeroes both the bar and its label, so no progress from an
                // earlier run stays on screen.
                this.setProgressPercent(0.0F);
                break;
            case PAUSE:
                this.idleLayout.setVisibility(View.VISIBLE);
                this.progressLayout.setVisibility(View.GONE);
                break;
            case FINISH:
                this.idleLayout.setVisibility(View.VISIBLE);
                this.progressLayout.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(View.GONE);
                // The finished state hides the download icon and uses a 16 sp label, one size up
                // from the 15 sp used for NOT_START.
                this.buttonText.setText(R.string.j4);
                this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        }

    }

}
