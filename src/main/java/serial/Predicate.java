package serial;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 */

public interface Predicate<O> {

    /**
     * ExpressionWriter's test fills its argument and returns true only when that succeeds.
     */
    boolean test(O object);

}
