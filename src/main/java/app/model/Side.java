package app.model;

/**
 * Source or target side of a conversion.
 */
public enum Side {
    /**
     * Exactly two values; a switch over Side needs no other case.
     */
    SOURCE, TARGET
}
