package app.term.model;

/**
 * How an operator token groups with its neighbours; Token serializes it by name.
 */
public enum Associativity {
    NONE,
    LEFT_ASSOCIATIVE,
    RIGHT_ASSOCIATIVE,
    PREFIX,
    POSTFIX
}
