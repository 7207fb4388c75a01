// Stand-in for Google Mobile Ads' RewardedVideoAdListener: told when a rewarded ad loads, fails to
// load or is closed.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdClosed();
}
