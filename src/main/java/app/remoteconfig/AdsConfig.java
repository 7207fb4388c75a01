/*
 * Read-only ad settings: a suspension flag, a replacement package name, and banner and fullscreen
 * unit IDs.
 */
package app.remoteconfig;

 public interface AdsConfig 
 {

    String getBannerAdUnitId();

    boolean isAdsSuspended();

    String getNewPackage();

    String getFullscreenAdUnitId();

    String getFbBannerUnitId();

    String getFbFullscreenUnitId();
}
