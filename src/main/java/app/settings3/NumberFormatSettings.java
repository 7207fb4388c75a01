/*
 * Read access to decimal and grouping separators, the display format and per-format precision;
 * SettingsStore implements it.
 */
package app.settings3;

import app.calc.format.DisplayFormat;

public interface NumberFormatSettings {
    boolean isDecimalPoint();

    Character getThousandSeparator();

    Character getThousandthSeparator();

    char getDecimalSeparatorChar();

    DisplayFormat getFormatType();

    int getEngPrecision();

    int getFixPrecision();

    int getSciPrecision();
}
