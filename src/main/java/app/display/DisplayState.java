/*
 * Enumerates four display states as bare constants, with no fields or behaviour.
 */
package app.display;

public enum DisplayState {
    NORMAL, SET_VALUE, EVAL_RESULT, SOLVE_RESULT
}
