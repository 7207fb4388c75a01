/*
 * Fixed AdsConfig that reports ads as not suspended, a constant replacement package and null for
 * every unit ID. LocalRemoteConfig creates one in its constructor.
 */
package app.remoteconfig;

import java.io.SequenceInputStream;

 class DefaultAdsConfig implements AdsConfig
 {
     private SequenceInputStream stream;

     protected Runnable callback;

    @Override
     public boolean isAdsSuspended() {
         return false;
     }

    /**
     * Returns null, so callers must check before unboxing.
     */
    protected Long loadValue() {
        return null;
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
