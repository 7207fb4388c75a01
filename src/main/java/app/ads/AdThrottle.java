package app.ads;

import android.content.Context;
import android.os.SystemClock;

import com.soltavik.common.util.ConnectivityCheck;

/**
 * Keeps full-screen ads apart: after one is shown, the next waits MIN_INTERVAL_MS; never for a
 * premium user.
 */
public class AdThrottle {
    static final long MIN_INTERVAL_MS = 60_000L;
    private static long lastShown = -1;

    /** Forgets the last shown ad, so the next chance may show one. */
    public static void reset() {
        lastShown = -1;
    }

    public static boolean shouldShowAd(Context context) {
        if (ConnectivityCheck.isPremium(context)) return false;
        return lastShown < 0 || SystemClock.elapsedRealtime() - lastShown >= MIN_INTERVAL_MS;
    }

    public static void markShown() {
        lastShown = SystemClock.elapsedRealtime();
    }
}
