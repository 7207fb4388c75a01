/*
 * Holds a boxed short key, a load error and a volatile value.
 */
package app.cache.internal;

public class CacheEntryHolder {

    protected Short shortKey;

    protected ClassCircularityError loadError;

    volatile IllegalArgumentException cachedValue;
}
