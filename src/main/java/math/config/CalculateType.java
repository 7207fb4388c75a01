package math.config;

/**
 * Exact (symbolic) or decimal output.
 */
public enum CalculateType {
    SYMBOLIC("Math"),
    DECIMAL("Decimal");

    private final String label;

    CalculateType(String label) {
        this.label = label;
    }

    /** Short status-bar label. */
    public String getLabel() {
        return label;
    }
}
