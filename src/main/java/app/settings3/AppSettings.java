/*
 * Read access to the calculator's settings: behaviour switches, bit width, angle unit, display
 * format, precisions, font size, separators, division sign and typeface. Setters exist only for
 * bit width, angle unit, fraction mode, display font size and the three separators.
 */
package app.settings3;

import android.content.Context;
import android.graphics.Typeface;

import app.calc.format.DisplayFormat;
import calc.ops.OperatorTable;
import math.config.AngleUnit;

/**
 * The calculator's settings, as stored ones or as defaults.
 */
public interface AppSettings {
    Context getContext();

    boolean isEnabledByDefault();

    boolean isInstantResult();

    boolean isKeyboardScroll();

    boolean isPageScroll();

    boolean isCursorAutoScroll();

    boolean isHistorySorted();

    boolean isAutoAddZero();

    boolean isAutoAddCloseBracket();

    boolean isAutoRemoveUnnecessaryOp();

    boolean isAutoAddMultiplyBeforeFraction();

    boolean isTableUseGx();

    boolean isStatFrequency();

    boolean isFractionMode();

    boolean isDecimalPoint();

    boolean isDecimalClearScreen();

    boolean isBlinkCursor();

    OperatorTable.BitWidth getBitSize();

    void setBitSize(OperatorTable.BitWidth bitWidth);

    AngleUnit getAngleUnit();

    void setAngleUnit(AngleUnit angleUnit);

    DisplayFormat getFormatType();

    void setFractionMode(boolean on);

    /**
     * Each of the fixed, scientific and engineering formats has its own precision.
     */
    int getFixPrecision();

    int getSciPrecision();

    int getEngPrecision();

    int getDisplayFontSize();

    void setDisplayFontSize(int value);

    /**
     * The separators are set as strings and read back as characters; the thousand and thousandth
     * separators are read as boxed Character.
     */
    char getDecimalSeparatorChar();

    void setDecimalSeparator(String character);

    Character getThousandSeparator();

    void setThousandSeparator(String character);

    Character getThousandthSeparator();

    void setThousandthSeparator(String character);

    CharSequence getDivisionSign();

    Typeface getTypeface();
}
