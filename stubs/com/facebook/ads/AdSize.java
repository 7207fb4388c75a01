// Stand-in for Facebook Audience Network's AdSize, under the field names the code calls:
// c (BANNER_HEIGHT_50), d (BANNER_HEIGHT_90), e (RECTANGLE_HEIGHT_250); all fill the width.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize c = new AdSize(50);
    public static final AdSize d = new AdSize(90);
    public static final AdSize e = new AdSize(250);
    /** Height in dp. */
    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
