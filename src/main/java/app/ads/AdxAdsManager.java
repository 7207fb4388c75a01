/*
 * Drives Google Mobile Ads: it builds PublisherAdView banners in three sizes, manages one
 * interstitial and one rewarded ad, and passes activity lifecycle calls to the rewarded ad. showAd
 * creates the interstitial lazily through createInterstitial, and every showing goes through
 * showInterstitial, which consults canShowAds and records it with AdThrottle. addListener sets up
 * the rewarded ad and removeListener shows it, re-entering itself from listener callbacks until it
 * can.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.io.FilterOutputStream;

public class AdxAdsManager extends AdsManagerImpl {
    private static final String TAG = "AdxAdsManager";
    private com.google.android.gms.ads.InterstitialAd interstitial;
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    private FilterOutputStream stream;

    public AdxAdsManager(AdsSupportActivity mainActivity) {
        super(mainActivity);
    }

    private void addTargeting(com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder builder) {

    }

    /**
     * Returns false without touching AdThrottle when ad.a() is false; otherwise it records the
     * showing with AdThrottle.markShown() before calling ad.b(), and only when canShowAds() allows
     * it.
     */
    private boolean showInterstitial(com.google.android.gms.ads.InterstitialAd ad) {
        if (!ad.a()) {
            return false;
        }
        if (canShowAds()) {
            AdThrottle.markShown();
            ad.b();
            return true;
        }
        return false;
    }

    /**
     * AdCallbacks.onAdRequest may add to the builder before builder.a() produces the request that
     * createInterstitial loads.
     */
    private com.google.android.gms.ads.AdRequest buildAdRequest() {
        AdCallbacks adCallbacks = new AdCallbacks();
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        adCallbacks.onAdRequest(builder);
        return builder.a();
    }

    @Override
    protected void bindView(View view) {
        pauseBanner(((PublisherAdView) view));
    }

    public void loadBanner(PublisherAdView bannerView) {
        com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder builder = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder();
        addTargeting(builder);
        bannerView.loadAd(builder.a());
    }

    @Override
    public boolean isReady() {
        // Premium users never get an interstitial, even when interstitial.a() would be true.
        if (com.soltavik.common.util.ConnectivityCheck.isPremium(activity)) return false;
        return interstitial != null && interstitial.a();
    }

    @Override
    public boolean attachToGroup(ViewGroup mGroup) {
        return super.attachToGroup(mGroup);
    }

    @Override
    public boolean showAd(final AdListenerWrapper listener) {
        if (interstitial == null) {
            if (!createInterstitial() || isAdsDisabled()) {
                return false;
            }
        }
        if (showInterstitial(interstitial)) {
            // The caller's listener replaces the empty one set in createInterstitial, after the ad
            // has been shown.
            interstitial.setAdListener((com.google.android.gms.ads.AdListener) listener);
            return true;
        } else {
            // Deferred path: onAdEvent retries showInterstitial, which again passes through
            // canShowAds, and onAdDismissed is forwarded to the caller's listener when it is not
            // null.
            interstitial.setAdListener((com.google.android.gms.ads.AdListener) new AdListenerWrapper() {
                @Override
                public void onAdEvent() {
                    super.onAdEvent();
                    showInterstitial(interstitial);
                }

                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    if (listener != null) listener.onAdDismissed();
                }
            });
            return true;
        }
    }

    @Override
    public boolean isBannerView(Object view) {
        return view instanceof PublisherAdView;
    }

    @Override
    public void loadView(View view) {
        loadBanner(((PublisherAdView) view));
    }

    @Override
    public void removeFromGroup(ViewGroup mGroup) {
        super.removeFromGroup(mGroup);
    }

    @Override
    public void addListener(AdListenerWrapper listener) {
        super.addListener(listener);
        // Each call obtains a new rewarded ad that replaces any previous one, and attaches the
        // listener before loadAd is called.
        rewardedAd = com.google.android.gms.ads.MobileAds.a(activity);
        rewardedAd.a(listener);
        com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder builder = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder();
        addTargeting(builder);
        rewardedAd.loadAd(AdUnitIds.getRewardUnitId(),
                builder.a());
    }

    protected void pauseBanner(PublisherAdView bannerView) {
        bannerView.a();
    }

    @Override
    public boolean createInterstitial() {
        // Each successful call builds a fresh interstitial and drops the previous one, so calling
        // it again discards any ad already requested.
        if (com.soltavik.common.util.ConnectivityCheck.isPremium(activity)) return false;
        interstitial = new com.google.android.gms.ads.InterstitialAd(activity.getApplicationContext());
        interstitial.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        interstitial.setAdListener((com.google.android.gms.ads.AdListener) new AdListenerWrapper() {
        });
        interstitial.loadAd(buildAdRequest());
        return true;
    }

    public PublisherAdView createBannerView() {
        PublisherAdView view = new PublisherAdView(activity);
        // The three factories pair sizes with unit ids: AdSize.a here with the banner id, AdSize.e
        // in getClassLoader with the big banner id, and AdSize.h in createLeaderboard with the
        // native id.
        view.setAdSizes(com.google.android.gms.ads.AdSize.a);
        view.setAdUnitId(AdUnitIds.getBannerUnitId());
        return view;
    }

    @Override
    public void removeListener(final AdListenerWrapper listener) {
        super.removeListener(listener);
        if (rewardedAd != null) {
            if (rewardedAd.a()) {
                rewardedAd.a(listener);
                rewardedAd.b();
            } else {
                rewardedAd.a(new AdListenerWrapper() {
                    @Override
                    public void onAdEvent() {
                        super.onAdEvent();
                        AdxAdsManager.this.removeListener(listener);
                    }
                });
            }
        } else {
            addListener(new AdListenerWrapper() {
                @Override
                public void onAdEvent() {
                    AdxAdsManager.this.removeListener(listener);
                }
            });
        }
    }

    @Override
    public boolean attachGroup(ViewGroup viewGroup) {
        return super.attachGroup(viewGroup);
    }

    public PublisherAdView getClassLoader() {
        PublisherAdView view = new PublisherAdView(activity);
        view.setAdSizes(com.google.android.gms.ads.AdSize.e);
        view.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return view;
    }

    public PublisherAdView createLeaderboard() {
        PublisherAdView view = new PublisherAdView(activity);
        view.setAdSizes(com.google.android.gms.ads.AdSize.h);
        view.setAdUnitId(AdUnitIds.getNativeUnitId());
        return view;
    }

    @Override
    public void onPause() {
        // onPause, onResume and onDestroy hand the activity to the rewarded ad first, when one
        // exists, and then run the superclass step.
        if (rewardedAd != null) rewardedAd.b(activity);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (rewardedAd != null) rewardedAd.a(activity);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) rewardedAd.c(activity);
        super.onDestroy();
    }

    public Integer getCode() {
        return null;
    }

    @Override
    public View createBanner() {
        return createBannerView();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public View createLeaderboardView() {
        return createLeaderboard();
    }

    @Override
    public View createRectangleView() {
        return getClassLoader();
    }
}
