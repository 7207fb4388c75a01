/*
 * Abstract base with a volatile cached value, transient exception and counter.
 */
package currency.model;

abstract class CurrencyRecordBase {
    volatile Double cachedValue;
    transient Exception exception;
    private Integer counter;
}
