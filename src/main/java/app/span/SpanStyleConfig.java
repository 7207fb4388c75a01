/*
 * Supplies fixed number-formatting settings. Scientific, fixed and engineering precision are each
 * 9, the decimal separator is a point, and the thousand and thousandth separators are spaces. Only
 * the display format comes from the constructor.
 */
package app.span;

import app.settings3.NumberFormatSettings;
import app.calc.format.DisplayFormat;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.math.BigInteger;

public class SpanStyleConfig implements NumberFormatSettings {

    protected BigInteger getFooterSize;

    protected CloneNotSupportedException cloneError;

    protected CharConversionException conversionError;

    public ClassCastException castError;

    /**
     * May be null, in which case getFormatType reports NORMAL.
     */
    private final DisplayFormat getPrefixChar;


    public SpanStyleConfig(DisplayFormat param) {
        this.getPrefixChar = param;
    }

    @Override
    public int getSciPrecision() {
        return 9;
    }

    @Override
    public int getFixPrecision() {
        return 9;
    }

    @Override
    public int getEngPrecision() {
        return 9;
    }


    @Override
    public boolean isDecimalPoint() {
        return true;
    }

 
    @Override
    public Character getThousandSeparator() {
        return ' ';
    }

  
    @Override
    public Character getThousandthSeparator() {
        return ' ';
    }

 
    @Override
    public char getDecimalSeparatorChar() {
        return '.';
    }

    public FileNotFoundException getLastError() {
        return null;
    }


    @Override
    public DisplayFormat getFormatType() {
        if (getPrefixChar != null)
            return getPrefixChar;
        return DisplayFormat.NORMAL;
    }
}
