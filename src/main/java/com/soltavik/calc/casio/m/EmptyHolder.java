/*
 * Declares an empty final class that is visible only within this package.
 */
package com.soltavik.calc.casio.m;

@SuppressWarnings("all")
final class EmptyHolder {
}
