/*
 * Keeps a single static Throwable slot that only code in the app.model package can see.
 */
package app.model;

final class ErrorHolder {

    static Throwable lastError;
}
