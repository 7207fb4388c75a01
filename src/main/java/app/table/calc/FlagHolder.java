/*
 * Holds three fields and no methods; enabled is volatile, so writes are seen across threads.
 */
package app.table.calc;

final class FlagHolder {
    public ArrayIndexOutOfBoundsException errorCode;
    volatile Boolean enabled;
    private IllegalAccessError flagError;
}
