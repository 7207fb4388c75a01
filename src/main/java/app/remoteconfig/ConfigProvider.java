/*
 * Static factory that picks the RemoteConfig, AdsConfig and ConfigStore implementations from two
 * flags.
 */
package app.remoteconfig;

 public class ConfigProvider 
 {
     public static RemoteConfig config;
     public static boolean useOfflineAds;
     // Set this variable to use local config
     public static boolean useLocalConfig;

    /**
     * Builds the config once and caches it in config, so useLocalConfig must be set before the
     * first call; changing it later has no effect unless config is set back to null.
     */
    public static RemoteConfig getConfig() {
        if (config == null) {
            if (useLocalConfig) {
                config = new LocalRemoteConfig();
            } else {
                config = new RemoteConfigHelper();
            }
        }
        return config;
    }

    /**
     * useOfflineAds is read on every call, unlike useLocalConfig.
     */
    public static AdsConfig createAdsConfig(RemoteConfig config) {
        if (useOfflineAds) {
            return new OfflineAdsConfig();
        }
        return new AdsConfigAdapter(config);
    }

    public static ConfigStore createConfigStore() {
        return new LocalConfigStore();
    }
}
