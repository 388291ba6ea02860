// Stand-in for Google Play services' RewardItem (play-services is not on Maven Central); no reward is ever granted.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
