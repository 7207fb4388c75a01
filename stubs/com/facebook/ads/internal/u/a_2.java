// Stand-in for an internal Facebook Audience Network settings class, under the name the code
// calls: a(hash) registers one more test device with AdSettings.
package com.facebook.ads.internal.u;

public class a_2 {
    public static void a(String deviceIdHash) {
        com.facebook.ads.AdSettings.addTestDevice(deviceIdHash);
    }
}
