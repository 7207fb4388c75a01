package app.ads;

/**
 * Full-screen ads for screens without their own ads manager: they go through the manager of the
 * screen that created one last (the calculator).
 */
public class AdsHelper {
    private static BannerAdsManager manager;

    static void register(BannerAdsManager adsManager) {
        manager = adsManager;
    }

    static void unregister(BannerAdsManager adsManager) {
        if (manager == adsManager) manager = null;
    }

    public static boolean isAdReady() {
        return manager != null && manager.isReady();
    }

    public static boolean showAd(AdListenerWrapper listener) {
        return manager != null && manager.showAd(listener);
    }

    /** Starts loading a full-screen ad unless one is ready. */
    public static void loadAd() {
        if (manager != null && !manager.isReady()) {
            manager.createInterstitial();
        }
    }
}
