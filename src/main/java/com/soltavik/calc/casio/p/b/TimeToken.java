/*
 * Final class with two methods that return null and three fields: a volatile comparator, an
 * instant and a boxed short.
 */
package com.soltavik.calc.casio.p.b;

import java.security.DigestOutputStream;
import java.security.PublicKey;
import java.time.Instant;
import java.time.LocalTime;
import java.util.Comparator;

@SuppressWarnings("all")
final class TimeToken {

    private LocalTime parseLocalTime(ThreadDeath death, IncompatibleClassChangeError error) {
        return null;
    }

    strictfp PublicKey getPublicKey(DigestOutputStream stream) {
        return null;
    }

    volatile Comparator comparator;

    protected Instant instant;

    /**
     * A boxed Short, so it holds null until assigned.
     */
    private Short shortValue;

}
