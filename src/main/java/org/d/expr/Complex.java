/*
 * Holds mutable real and imaginary parts; a value counts as infinite only when neither part is NaN
 * and at least one part is infinite.
 */
package org.d.expr;

/**
 * A complex number formatted by NumberFormatter.
 */
public class Complex {
    public double re;
    public double im;

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public boolean isNaN() {
        return Double.isNaN(re) || Double.isNaN(im);
    }

    public boolean isInfinite() {
        return !isNaN() && (Double.isInfinite(re) || Double.isInfinite(im));
    }
}
