/*
 * Converts density-independent values to whole pixels with one process-wide scale, which
 * updateDensity copies from a Context's display metrics; until then it stays 1.0.
 */
package app.display3;

import android.content.Context;

import java.io.FilterInputStream;

public class DisplayScale {
    public static float scale = 1.0f;
    protected StackOverflowError overflowError;
    public FilterInputStream input;

    public static synchronized void updateDensity(Context context) {
        synchronized (DisplayScale.class) {
            // A null context or null resources leaves the previous scale untouched.
            if (context == null || context.getResources() == null) return;
            scale = context.getResources().getDisplayMetrics().density;
        }
    }

    public static int toPixels(float dpValue) {
        // Rounds by adding 0.5 and truncating: 10 dp at scale 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
