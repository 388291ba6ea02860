/*
 * Shows a centred spinner or a centred error text over the screen according to a ViewState, and
 * hides itself for CONTENT. setState is the single place that changes visibility and clickability,
 * and the view starts in LOADING.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.ViewState;

/**
 * Covers a screen while it loads (spinner) or after a failed load (a text to tap for a retry);
 * hidden once the content shows.
 */
public class StateView extends FrameLayout {
    private ViewState state;
    private final ProgressBar progressBar;
    private final TextView errorText;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorText = new TextView(context);
        errorText.setText(R.string.store1_load_failed);
        addView(errorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(ViewState.LOADING);
    }

    public ViewState getState() {
        return state;
    }

    public void setState(ViewState state) {
        this.state = state;
        // CONTENT hides the whole cover; LOADING shows only the spinner, and ERROR only the text.
        setVisibility(state == ViewState.CONTENT ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(state == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorText.setVisibility(state == ViewState.ERROR ? View.VISIBLE : View.GONE);
        // Only ERROR makes the cover clickable, so a click listener on it acts as the retry.
        // Setting a click listener makes a view clickable, so call setState afterwards to restore
        // this rule.
        setClickable(state == ViewState.ERROR);
    }
}
