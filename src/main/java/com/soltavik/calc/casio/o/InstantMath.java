/*
 * Its single method returns null for any instant and error passed in.
 */
package com.soltavik.calc.casio.o;

import java.time.Instant;

@SuppressWarnings("all")
final class InstantMath {

    protected ExceptionInInitializerError computeInstantError(Instant instant, NoSuchMethodError error) {
        return null;
    }

}
