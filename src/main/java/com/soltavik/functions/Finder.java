package com.soltavik.functions;

/**
 * Finds a result for a key, starting on an item.
 */
public interface Finder<T, K, R> {
    R find(T on, K key);
}
