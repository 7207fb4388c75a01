package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Told when an ad is shown and when it is dismissed.
 * One listener for every ad network: a loaded ad is an ad event, a closed ad is a dismissal.
 */
public class AdListenerWrapper extends com.google.android.gms.ads.AdListener
        implements InterstitialAdListener, RewardedVideoAdListener, com.facebook.ads.RewardedVideoAdListener {

    public void onAdEvent() {
    }

    public void onAdDismissed() {
    }

    @Override
    public void onAdLoaded() {
        onAdEvent();
    }

    @Override
    public void onAdClosed() {
        onAdDismissed();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        onAdEvent();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        onAdDismissed();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        onAdEvent();
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        onAdDismissed();
    }

    @Override
    public void onRewardedVideoClosed() {
        onAdDismissed();
    }
}
