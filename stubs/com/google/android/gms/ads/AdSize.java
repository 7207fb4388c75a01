// Stand-in for Google Mobile Ads' AdSize, under the field names the code calls: a (BANNER),
// e (MEDIUM_RECTANGLE), h (FLUID: full width).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize a = new AdSize(320, 50);
    public static final AdSize e = new AdSize(300, 250);
    public static final AdSize h = new AdSize(-1, 100);
    /** Size in dp; a width of -1 fills the parent. */
    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return (width < 0 ? "FLUID" : width + "x" + height);
    }
}
