/*
 * Reward panel view that, when built, inflates its layout, hides the content and shows the loading
 * view. It then either plays a reward video at once or calls setRewardVisible(true) while a video
 * loads, chosen by the config's isRewardAdFisrt flag. Button clicks and video events go through
 * RewardAdClickListener and RewardAdListener, which call notifyConfirm or notifyClose. Those calls
 * reach the callback given to the four-argument constructor; views built with the other
 * constructors have no callback and report nothing.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.widgets.CameraLoadingView;

import java.util.concurrent.atomic.AtomicInteger;

public class RewardAdView extends LinearLayout implements RewardPanel {

    private ViewGroup rootView = null;
    ImageButton button;
    LinearLayout container;
    View contentView;
    CameraLoadingView loadingView;
    private AtomicInteger retryCount= new AtomicInteger();
    String adUnitId = "82004";
    /**
     * Read by RewardAdClickListener to choose confirm over close.
     */
    boolean rewarded = false;

    RewardAdCallback callback;

    RewardAdTarget adTarget;

    RewardedVideoAdListener rewardListener = new RewardAdListener(this);

    public RewardAdView(Context context) {
        super(context);
        setupView();
    }

    /**
     * setupView, which may already show or load a video, runs before adTarget, adUnitId and
     * callback are assigned.
     */
    public RewardAdView(Context context,String adUnitId, RewardAdCallback callback, RewardAdTarget adTarget) {
        super(context);
        setupView();
        this.adTarget = adTarget;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public RewardAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public RewardAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public RewardAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    private void setupView() {
        retryCount.set(0);
        // Passing this as the root attaches the layout to this view and returns this, so rootView
        // and the plain findViewById calls below search the same tree.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.d8, this);
        button = (ImageButton) rootView.findViewById(R.id.ps);
        // Set before the ad checks below, whose early returns would skip it.
        button.setOnClickListener(new RewardAdClickListener(this));
        container = (LinearLayout) rootView.findViewById(R.id.pu);
        contentView = findViewById(R.id.pt);
        contentView.setVisibility(View.INVISIBLE);
        loadingView = (CameraLoadingView) findViewById(R.id.gi);
        loadingView.show();
        // Reward-first path: a loaded video is shown at once unless one is already showing. If
        // none is loaded, a load starts and setRewardVisible(true) is called instead.
        if(AppConfig.getConfig(getContext()).adConfigBean.isRewardAdFisrt()){
            if(RewardVideoManager.getInstance().isLoaded()){
                if(RewardVideoManager.getInstance().isShowing()){
                    return;
                }
                RewardVideoManager.getInstance().show(rewardListener);
            }
            else {
                RewardVideoManager.getInstance().load(false);
                setRewardVisible(true);
            }
        } else {
            // Otherwise setRewardVisible(true) comes first, and a load starts only if no video is
            // loaded yet.
            setRewardVisible(true);
            if(RewardVideoManager.getInstance().isLoaded()){
                return;
            }
            RewardVideoManager.getInstance().load(false);
        }
    }

    void setRewardVisible(boolean visible){
    }

    void notifyClose(){
        if(this.callback != null){
            this.callback.onClose();
        }
    }

    /**
     * Confirm always ends with close, so the callback gets onConfirm and then onClose; in
     * AdWindowManager, that onClose dismisses the dialog.
     */
    void notifyConfirm(){
        if(this.callback != null){
            this.callback.onConfirm(adTarget);
            notifyClose();
        }
    }
}
