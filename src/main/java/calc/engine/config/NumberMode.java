package calc.engine.config;

/**
 * Number domain of an evaluation; EvaluateConfig.setNumberMode maps COMPLEX to complex mode.
 */
public enum NumberMode {
    REAL,
    COMPLEX
}
