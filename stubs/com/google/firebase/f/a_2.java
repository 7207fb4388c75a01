// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), under the name the code calls: no
// remote configuration service can be had here, so a fetch succeeds with nothing new and every
// value is the default that the app set.
package com.google.firebase.f;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Map<String, Object> defaults = new HashMap<>();
    private f_2 settings = new f_2.a_2().a();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(f_2 settings) {
        this.settings = settings;
    }

    public void a(Map<String, Object> defaults) {
        if (defaults != null) this.defaults.putAll(defaults);
    }

    public Info c() {
        return new Info();
    }

    /** Fetches the configuration; the stand-in has no server, so nothing new arrives. */
    public Task<Void> a(long cacheExpirationSeconds) {
        return new Task<>(null, null);
    }

    /** Activates fetched values; there are none. */
    public boolean b() {
        return false;
    }

    public String a(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean b(String key) {
        return Boolean.parseBoolean(a(key));
    }

    public class Info {
        public f_2 a() {
            return settings;
        }
    }
}
