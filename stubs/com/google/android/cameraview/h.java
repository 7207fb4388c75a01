// Stand-in for Google's cameraview Size (obfuscated as h): a width and a height in pixels.
package com.google.android.cameraview;

public class h {
    private final int width;
    private final int height;

    public h(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getFirst() {
        return width;
    }

    public int getSecond() {
        return height;
    }
}
