package math.config;

/**
 * Output form of an evaluation; MathEvaluator dispatches on it.
 */
public enum AngleMode {
    NORMAL,
    COMPLEX,
    POLAR_COORDINATES,
    DIV_MOD,
    POLAR_TO_RECT,
    RECT_TO_POLAR,
    DMS
}
