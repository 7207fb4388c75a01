// Stand-in for Google Mobile Ads' MobileAds: a(context) is getRewardedVideoAdInstance.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd(context);
    }
}
