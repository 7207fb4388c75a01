// Stand-in for Fabric's entry point (Fabric.with): no crash reporting service can be had here, so
// the kits are only kept.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Object[] kits = new Object[0];

    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
