package app.matrix;

/**
 * Declares a single boolean check, isValid, for implementers to answer.
 */
public interface Validator {
    
    boolean isValid();
}
