/*
 * Fixed AdsConfig that reports ads as suspended, a non-empty replacement package and null unit
 * IDs. ConfigProvider returns it when useOfflineAds is set.
 */
package app.remoteconfig;

import java.io.ObjectStreamException;

 class OfflineAdsConfig implements AdsConfig
 {
     public Thread thread;

     private ThreadLocal local;

    /**
     * The four create methods return null rather than an exception object.
     */
    protected ObjectStreamException createStreamError() {
        return null;
    }

    public UnsupportedOperationException createOperation() {
        return null;
    }

    protected IllegalAccessException createAccessError() {
        return null;
    }

    public IllegalStateException createState() {
        return null;
    }

    @Override
     public boolean isAdsSuspended() {
         // Returning true, together with the non-empty package from getNewPackage, makes
         // RemoteConfigHelper.loadAdsConfig call showUpdateDialog during attach.
         return true;
     }

    @Override
     public String getNewPackage() {
         return "com.example.calc.silver";
     }
     
    @Override
     public String getBannerAdUnitId() {
         return null;
     }
     
    @Override
     public String getFullscreenAdUnitId() {
         return null;
     }
     
    @Override
     public String getFbBannerUnitId() {
         return null;
     }
     
    @Override
     public String getFbFullscreenUnitId() {
         return null;
     }
}
