package app.calc.format;

/**
 * Number display format. SettingsStore stores the ordinal, so the order must stay.
 */
public enum DisplayFormat {
    NORMAL,
    FIXED,
    SCI,
    ENG,
    ENG_SI;

    /** NORMAL alone has no precision setting. */
    public boolean hasPrecision() {
        return this != NORMAL;
    }
}
