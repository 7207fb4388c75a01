/*
 * Holds the mutable number-display settings with their defaults; each setter stores its value as
 * given, except the division sign, which refuses null.
 */
package app.core4.context;

/**
 * Number-display choices the formula renderer reads: separators, division sign, format,
 * precision and mode. A null grouping separator turns grouping off.
 */
public class DisplayOptions {
    private Character decimalSeparator = '.';
    /**
     * Null by default, so a new instance shows numbers without grouping.
     */
    private Character groupingSeparator;
    private Character decimalGroupingSeparator;
    private String divisionSymbol = "\u00F7";
    /**
     * Format and mode are kept as plain Objects; these accessors neither check nor convert them.
     */
    private Object format;
    private int precision = 10;
    private Object mode;

    public Character getDecimalSeparator() {
        return decimalSeparator;
    }

    /**
     * Despite its name, this sets only the decimal separator; both grouping separators have their
     * own setters.
     */
    public void setSeparator(Character decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public Character getGroupingSeparator() {
        return groupingSeparator;
    }

    public void setGroupingSeparator(Character groupingSeparator) {
        this.groupingSeparator = groupingSeparator;
    }

    public Character getDecimalGroupingSeparator() {
        return decimalGroupingSeparator;
    }

    public void setDecimalGroupingSeparator(Character separator) {
        this.decimalGroupingSeparator = separator;
    }

    public String getDivisionSymbol() {
        return divisionSymbol;
    }

    public void setDivisionSymbol(CharSequence divisionSymbol) {
        // A null argument keeps the current symbol, the division sign by default; any other
        // CharSequence is stored as its String form.
        if (divisionSymbol != null) this.divisionSymbol = divisionSymbol.toString();
    }

    public Object getFormat() {
        return format;
    }

    public void setFormat(Object format) {
        this.format = format;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public Object getMode() {
        return mode;
    }

    public void setMode(Object mode) {
        this.mode = mode;
    }
}
