/*
 * Package-private abstract class with one static NoSuchFieldError field, shared across the
 * package.
 */
package app.info;

abstract class ErrorHolder {
    static NoSuchFieldError lastError;
}
