package app.ads;

import java.lang.ref.WeakReference;

/**
 * Full-screen ads for the screen in front, through its ads manager (made here when it has none).
 */
public class AdsHelper {
    private static WeakReference<AdsSupportActivity> screen = new WeakReference<>(null);

    /** Each ads screen tells when it comes to the front. */
    static void setScreen(AdsSupportActivity activity) {
        screen = new WeakReference<>(activity);
    }

    private static BannerAdsManager manager() {
        AdsSupportActivity activity = screen.get();
        return activity == null ? null : activity.adsManager;
    }

    public static boolean isAdReady() {
        BannerAdsManager manager = manager();
        return manager != null && manager.isReady();
    }

    public static boolean showAd(AdListenerWrapper listener) {
        BannerAdsManager manager = manager();
        return manager != null && manager.showAd(listener);
    }

    /** Starts loading a full-screen ad unless one is ready. */
    public static void loadAd() {
        AdsSupportActivity activity = screen.get();
        if (activity == null || activity.isFinishing()) return;
        if (activity.adsManager == null) {
            // The screen holds the manager, so it is let go with the screen.
            activity.adsManager = new AdxAdsManager(activity);
        }
        if (!activity.adsManager.isReady()) {
            activity.adsManager.createInterstitial();
        }
    }
}
