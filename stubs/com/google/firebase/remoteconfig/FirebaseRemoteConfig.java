// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): no remote configuration service
// can be had here, so a fetch succeeds with nothing new and every value is the default that the
// app set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaults(Map<String, Object> defaults) {
        if (defaults != null) this.defaults.putAll(defaults);
    }

    public Info getInfo() {
        return new Info();
    }

    /** Fetches the configuration; the stand-in has no server, so nothing new arrives. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return new Task<>(null, null);
    }

    /** Activates fetched values; there are none. */
    public boolean activateFetched() {
        return false;
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public class Info {
        public FirebaseRemoteConfigSettings getConfigSettings() {
            return settings;
        }
    }
}
