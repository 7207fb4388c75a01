/*
 * Drives the com.facebook.ads SDK: it builds AdView banners sized by screen diagonal, creates one
 * interstitial lazily in showAd, and sets up one rewarded ad in addListener that removeListener
 * later shows. Interstitial showings go through showInterstitial, which checks the ad's state,
 * canShowAds and AdThrottle. Of the lifecycle calls, only onDestroy reaches the rewarded ad.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.RewardedVideoAd;

public class FacebookAdsManager extends AdsManagerImpl {
    private static final String TAG2 = "FacebookAdsManager";
    protected ClassFormatError formatError;
    public Integer value;
    protected StackTraceElement stackElement;
    protected ArithmeticException arithmeticError;
    private com.facebook.ads.InterstitialAd interstitial;
    private RewardedVideoAd interstitialAd;

    FacebookAdsManager(AdsSupportActivity mainActivity) {
        // Registers fixed device ids through AdSettings.addTestDevice, and one more through an SDK
        // internal call, before any ad is built.
        super(mainActivity);
        com.facebook.ads.AdSettings.addTestDevice("PLACEHOLDER_ID_1");
        com.facebook.ads.AdSettings.addTestDevice("PLACEHOLDER_ID_2");
        com.facebook.ads.AdSettings.addTestDevice("PLACEHOLDER_ID_3");
        com.facebook.ads.internal.u.a_2.a("PLACEHOLDER_ID_4");
    }

    /**
     * Shows only when ad.c() is true and ad.b() is false, the same pair isReady checks, and then
     * only if canShowAds() allows it; AdThrottle.markShown() runs before ad.d().
     */
    private boolean showInterstitial(com.facebook.ads.InterstitialAd ad) {
        if (ad.c()) {
            if (ad.b()) return false;
            if (canShowAds()) {
                AdThrottle.markShown();
                ad.d();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void bindView(View view) {
        pauseBanner(((AdView) view));
    }

    public void loadBanner(AdView adView) {
        adView.setAdListener(new AdListenerWrapper() {
        });
        adView.a();
    }

    @Override
    public boolean isReady() {
        if (com.soltavik.common.util.ConnectivityCheck.isPremium(activity)) return false;
        if (interstitial == null) return false;
        if (!interstitial.c()) return false;
        return !interstitial.b();
    }

    @Override
    public boolean attachToGroup(ViewGroup mGroup) {
        return super.attachToGroup(mGroup);
    }

    @Override
    public boolean showAd(final AdListenerWrapper listener) {
        if (interstitial == null) {
            if (!createInterstitial() || com.soltavik.common.util.ConnectivityCheck.isPremium(activity)) {
                return false;
            }
        }
        if (showInterstitial(interstitial)) {
            interstitial.a(listener);
            return true;
        } else {
            interstitial.a(new AdListenerWrapper() {
                @Override
                public void onAdEvent() {
                    showInterstitial(interstitial);
                }

                @Override
                public void onAdDismissed() {
                    if (listener != null) listener.onAdDismissed();
                }
            });
            return true;
        }
    }

    @Override
    public boolean isBannerView(Object view) {
        return view instanceof AdView;
    }

    @Override
    public void loadView(View view) {
        loadBanner((AdView) view);
    }

    @Override
    public void removeFromGroup(ViewGroup mGroup) {
        super.removeFromGroup(mGroup);
    }

    /**
     * Request and prepare
     *
     * @param listener listener
     */
    @Override
    public void addListener(AdListenerWrapper listener) {
        // Builds a new rewarded ad on each call, replacing the previous one, and attaches the
        // listener before interstitialAd.a() is called; super.addListener is not called here.
        interstitialAd = new RewardedVideoAd(activity, AdUnitIds.getFbRewardUnitId());
        interstitialAd.a(listener);
        interstitialAd.a();
    }

    protected void pauseBanner(AdView bannerView) {
        bannerView.b();
    }

    @Override
    public boolean createInterstitial() {
        // Each successful call replaces the previous interstitial with a fresh one holding a no-op
        // onAdEvent listener, which showAd later swaps for its own.
        if (isAdsDisabled()) return false;
        interstitial = new com.facebook.ads.InterstitialAd(activity.getApplicationContext(),
                AdUnitIds.getFbFullscreenUnitId());
        interstitial.a(new AdListenerWrapper() {
            @Override
            public void onAdEvent() {
            }
        });
        interstitial.a();
        return true;
    }

    public AdView createBannerView() {
        // Computes the diagonal in inches from each axis's pixel count divided by that axis's dpi.
        // A 1080x1920 screen at 420 dpi gives 2.57 and 4.57 inches, about 5.2 diagonal, so
        // AdSize.c; a 1600x2560 screen at 320 dpi gives 5 and 8, about 9.4, so AdSize.d.
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        float wi = (float) display.widthPixels / (float) display.xdpi;
        float hi = (float) display.heightPixels / (float) display.ydpi;
        double screenInches = Math.sqrt(wi * wi + hi * hi);
        if (screenInches >= 7) {
            return new AdView(activity, AdUnitIds.getFbBannerUnitId(), com.facebook.ads.AdSize.d);
        } else {
            return new AdView(activity, AdUnitIds.getFbBannerUnitId(), com.facebook.ads.AdSize.c);
        }
    }

    @Override
    public void removeListener(final AdListenerWrapper listener) {
        super.removeListener(listener);
        if (interstitialAd != null) {
            if (interstitialAd.d()) {
                interstitialAd.a(listener);
                interstitialAd.b();
            } else {
                interstitialAd.a(new AdListenerWrapper() {
                    @Override
                    public void onAdEvent() {
                        super.onAdEvent();
                        FacebookAdsManager.this.removeListener(listener);
                    }
                });
            }
        } else {
            addListener(new AdListenerWrapper() {
                @Override
                public void onAdEvent() {
                    super.onAdEvent();
                    FacebookAdsManager.this.removeListener(listener);
                }
            });
        }
    }

    @Override
    public boolean attachGroup(ViewGroup viewGroup) {
        return super.attachGroup(viewGroup);
    }

    /**
     * getClassLoader and createLeaderboard both use AdSize.e and differ only in unit id: big
     * banner versus default.
     */
    public AdView getClassLoader() {
        return new AdView(activity, AdUnitIds.getFbBigBannerUnitId(), com.facebook.ads.AdSize.e);
    }

    public AdView createLeaderboard() {
        return new AdView(activity, AdUnitIds.getFbDefaultUnitId(), com.facebook.ads.AdSize.e);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.c();
        }
        super.onDestroy();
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
