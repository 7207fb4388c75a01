// Stand-in for Facebook Audience Network's RewardedVideoAdListener: also told when a shown rewarded
// video is closed.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoClosed();
}
