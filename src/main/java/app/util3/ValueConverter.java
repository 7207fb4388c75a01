package app.util3;

/**
 * Turns a value of one type into a value of another.
 */
public interface ValueConverter<From, To> {
    To convert(From value);
}
