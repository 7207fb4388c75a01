/*
 * Holds one synchronized method that returns null and one field left at null.
 */
package calc.token;

final class SyncHelper {
    protected IllegalArgumentException argError;

    synchronized IllegalAccessException accessLock() {
        return null;
    }
}
