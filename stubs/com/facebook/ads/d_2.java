// Stand-in for Facebook Audience Network's AdSettings, under the name the code calls (a is
// addTestDevice): the test devices are recorded.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    public static final Set<String> testDevices = new HashSet<>();

    public static void a(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
