// Stand-in for Fabric's entry point (Fabric.with), under the name the code calls: no crash
// reporting service can be had here, so the kits are only kept.
package io.a.a.a;

import android.content.Context;

public class c_2 {
    private static Object[] kits = new Object[0];

    public static void a(Context context, Object... kits) {
        c_2.kits = kits;
    }
}
