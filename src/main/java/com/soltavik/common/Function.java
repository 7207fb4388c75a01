package com.soltavik.common;

/**
 * Marks a statistic that is evaluated over an array of values.
 */
public interface Function {
}
