package app.compute;

/**
 * Holds a volatile class-loading failure and a protected comparable key.
 */
public class ValueHolder {
    
    volatile ClassNotFoundException failure;
    protected Comparable key;


}
