package math.config;

/**
 * Unit of trigonometric arguments; the names match the rule suffixes Degree and Gradian.
 */
public enum AngleUnit {
    RADIAN("R"),
    DEGREE("D"),
    GRADIAN("G");

    private final String label;

    AngleUnit(String label) {
        this.label = label;
    }

    /** Short status-bar label. */
    public String getLabel() {
        return label;
    }
}
