package app.stat.model;

/**
 * The statistics calculation types: one-variable data, or paired data fitted to a regression model.
 * The label is the model's formula in a, b, c and x; the expression is the same model in the
 * names that the fit binds ($a, $b, $c, $x).
 */
public enum StatMode {
    SINGLE_VAR("1-VAR", null),
    LINEAR_REG("a+b*x", "$a+$b*$x"),
    QUADRATIC_REG("a+b*x+c*x^2", "$a+$b*$x+$c*$x^2"),
    LOGARITHMIC_REG("a+b*Log(x)", "$a+$b*Log($x)"),
    EXPONENTIAL_REG("a*E^(b*x)", "$a*E^($b*$x)"),
    AB_EXPONENTIAL_REG("a*b^x", "$a*$b^$x"),
    POWER_REG("a*x^b", "$a*$x^$b"),
    INVERSE_REG("a+b/x", "$a+$b/$x");

    private final String label;
    private final String expression;

    StatMode(String label, String expression) {
        this.label = label;
        this.expression = expression;
    }

    public String getLabel() {
        return label;
    }

    public String getExpression() {
        return expression;
    }

    public boolean isSingleVariable() {
        return this == SINGLE_VAR;
    }
}
