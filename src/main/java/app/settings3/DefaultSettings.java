/*
 * Fixed AppSettings values that never read or store anything, so every setter discards its
 * argument and the next read still returns the same constant. Most flags are false, every
 * precision is 10, the bit width is BIT_32, and the separators are '.' with no grouping
 * characters.
 */
package app.settings3;

import android.content.Context;
import android.graphics.Typeface;

import math.config.AngleUnit;
import app.calc.format.DisplayFormat;
import calc.ops.OperatorTable;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.io.ObjectStreamException;

/**
 * Settings with fixed values that do not read any preferences.
 */
public class DefaultSettings implements AppSettings {
    public ObjectStreamException streamError;
    private ArrayStoreException storeError;
    protected FileOutputStream output;
    protected CharArrayWriter textBuffer;

    private ByteArrayInputStream getInputBuffer() {
        return null;
    }

    /**
     * Returns false, whereas SettingsStore returns true here.
     */
    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public boolean isInstantResult() {
        return false;
    }

    @Override
    public boolean isKeyboardScroll() {
        return false;
    }

    @Override
    public boolean isPageScroll() {
        return false;
    }

    @Override
    public boolean isCursorAutoScroll() {
        return false;
    }

    @Override
    public boolean isHistorySorted() {
        return false;
    }

    @Override
    public boolean isAutoAddZero() {
        return false;
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        return false;
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        return false;
    }

    /**
     * Matches the "32" default that SettingsStore falls back to when nothing is stored.
     */
    @Override
    public OperatorTable.BitWidth getBitSize() {
        return OperatorTable.BitWidth.BIT_32;
    }

    @Override
    public boolean isTableUseGx() {
        return true;
    }

    @Override
    public boolean isStatFrequency() {
        return true;
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        return false;
    }

    /**
     * The engineering, fixed and scientific precisions are all 10, the same as
     * SettingsStore.DEFAULT_PRECISION.
     */
    @Override
    public int getEngPrecision() {
        return 10;
    }

    /**
     * Like every setter here, it ignores its argument, so getDisplayFontSize keeps returning 32.
     */
    @Override
    public void setDisplayFontSize(int value) {
    }

    @Override
    public void setBitSize(OperatorTable.BitWidth bitWidth) {
    }

    @Override
    public void setAngleUnit(AngleUnit angleUnit) {
    }

    @Override
    public void setFractionMode(boolean on) {
    }

    @Override
    public int getFixPrecision() {
        return 10;
    }

    @Override
    public void setDecimalSeparator(String character) {
    }

    @Override
    public int getSciPrecision() {
        return 10;
    }

    @Override
    public void setThousandSeparator(String character) {
    }

    @Override
    public void setThousandthSeparator(String character) {
    }

    /**
     * Consistent with getDecimalSeparatorChar returning '.', which SettingsStore also derives from
     * a true isDecimalPoint.
     */
    @Override
    public boolean isDecimalPoint() {
        return true;
    }

    /**
     * Null is also what SettingsStore.toThousandSeparator yields for its "none" value and for
     * unknown text.
     */
    @Override
    public Character getThousandSeparator() {
        return null;
    }

    @Override
    public Character getThousandthSeparator() {
        return null;
    }

    @Override
    public char getDecimalSeparatorChar() {
        return '.';
    }

    @Override
    public DisplayFormat getFormatType() {
        return DisplayFormat.NORMAL;
    }

    @Override
    public Context getContext() {
        return null;
    }

    public IllegalMonitorStateException getMonitorError() {
        return null;
    }

    @Override
    public boolean isFractionMode() {
        return false;
    }

    @Override
    public AngleUnit getAngleUnit() {
        return null;
    }

    /**
     * A fixed 32, not clamped or converted as SettingsStore does with its stored size.
     */
    @Override
    public int getDisplayFontSize() {
        return 32;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    @Override
    public boolean isDecimalClearScreen() {
        return false;
    }

    @Override
    public boolean isBlinkCursor() {
        return false;
    }

    /**
     * A fixed "/" rather than a string resource, so no Context is needed.
     */
    @Override
    public CharSequence getDivisionSign() {
        return "/";
    }
}
