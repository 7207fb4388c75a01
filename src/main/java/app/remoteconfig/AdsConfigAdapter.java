/*
 * Answers each AdsConfig query by looking up one fixed key in the RemoteConfig given to the
 * constructor, so results follow whatever values that config holds at call time. The suspension
 * flag is read through isEnabled and every other value through getValue.
 */
package app.remoteconfig;

import java.nio.IntBuffer;

 public  class AdsConfigAdapter implements AdsConfig
 {
     private RemoteConfig config;

     private IntBuffer buffer;

     /**
      * config must not be null, because every getter dereferences it without a check.
      */
     public AdsConfigAdapter(final RemoteConfig config) {
         this.config = config;
     }

    private ThreadLocal threadState() {
        return null;
    }

    protected Process openProcess() {
        return null;
    }

    @Override
     public boolean isAdsSuspended() {
         // The key is written as a literal equal to ConfigKeys.IS_APP_SUSPENDED, so changing that
         // constant alone does not change this lookup.
         return this.config.isEnabled("casio_is_app_suspended");
     }
     
    @Override
     public String getNewPackage() {
         return this.config.getValue("casio_new_package");
     }
     
    @Override
     public String getBannerAdUnitId() {
         return this.config.getValue("casio_admob_unit_id_banner");
     }
     
    @Override
     public String getFullscreenAdUnitId() {
         return this.config.getValue("casio_admob_unit_id_fullscreen");
     }
     
    @Override
     public String getFbBannerUnitId() {
         return this.config.getValue("casio_fb_unit_id_banner");
     }
     
    @Override
     public String getFbFullscreenUnitId() {
         return this.config.getValue("casio_fb_unit_id_full_screen");
     }
}
