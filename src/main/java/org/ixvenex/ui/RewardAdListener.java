/*
 * Relays reward video events to a RewardAdView. Opening, starting or rewarding hides its loading
 * view. Closing the video calls notifyConfirm, which also closes, and a load failure calls
 * setRewardVisible(true). Loaded and left-application events are ignored.
 */
package org.ixvenex.ui;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardAdListener implements RewardedVideoAdListener {

    final RewardAdView view;

    RewardAdListener(RewardAdView view) {
        this.view = view;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        view.loadingView.hide();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        view.notifyConfirm();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        view.setRewardVisible(true);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
        view.loadingView.hide();
    }

    @Override
    public void onRewardedVideoStarted() {
        view.loadingView.hide();
    }

}
