/*
 * Holds a Collections reference and a transient error field; cacheSpi and createFloat both return
 * null whatever they are given.
 */
package com.soltavik.calc.casio.cache;

import java.security.KeyStoreSpi;
import java.util.Collections;

public class CacheHolder {
    private Collections collections;
    transient ClassCircularityError lastError;

    public SecurityException cacheSpi(KeyStoreSpi spi) {
        return null;
    }

    private Float createFloat() {
        return null;
    }

}
