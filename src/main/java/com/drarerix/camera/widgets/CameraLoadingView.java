/*
 * Shows a loading indicator whose image is a frame animation: every constructor inflates a layout
 * into this LinearLayout and finds the image in it. show makes the view visible and starts the
 * frames, and hide stops them and makes the view invisible, which keeps its layout space.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.LoadingIndicator;

public class CameraLoadingView extends LinearLayout implements LoadingIndicator {

    public ImageView loadingImage;
    private View contentView;
    private Context context;

    public CameraLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public CameraLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CameraLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CameraLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Casts without checking, so the image's drawable must be an AnimationDrawable; unlike
     * startLoadingAnimation it does not guard against a null image.
     */
    private void stopLoadingAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        animationDrawable.stop();
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with no parent, so the layout's root parameters are dropped and the
        // MATCH_PARENT, centred parameters below are used instead.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dk, null);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(contentView, layoutParams);
        loadingImage = contentView.findViewById(R.id.s0);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        startLoadingAnimation();
    }


    /**
     * The image's drawable must be an AnimationDrawable or the cast throws ClassCastException.
     */
    public void startLoadingAnimation() {
        if (loadingImage != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
            animationDrawable.start();
        }
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
    }

    @Override
    public void hide() {
        stopLoadingAnimation();
        clearAnimation();
        // INVISIBLE rather than GONE keeps the indicator's space in the parent's layout.
        setVisibility(INVISIBLE);
    }
}
