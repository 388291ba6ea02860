// Stand-in for the rewarded-video ad service (no ad SDK in this build): nothing loads, nothing is shown, no reward is granted.
package org.ixvenex.ui;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Rewarded video ads. There is no ad source: no video is ever loaded or shown.
 */
public class RewardVideoManager {

    private static final RewardVideoManager instance = new RewardVideoManager();

    public static RewardVideoManager getInstance() {
        return instance;
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public void load(boolean force) {
    }

    public void show(RewardedVideoAdListener listener) {
    }
}
