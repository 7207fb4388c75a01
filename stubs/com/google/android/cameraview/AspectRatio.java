// Stand-in for Google's cameraview AspectRatio: a ratio x:y kept in lowest terms.
package com.google.android.cameraview;

public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = x, b = y;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        // A 0:0 ratio is returned unreduced here, whereas cameraview's of divides by the zero
        // divisor and throws.
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }

    public float toFloat() {
        return (float) x / y;
    }

    public AspectRatio inverse() {
        return of(y, x);
    }
}
