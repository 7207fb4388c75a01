package calc.ops;

/**
 * Number base of BASE-N input and output.
 */
public enum FormatMode {
    DECIMAL(10),
    BINARY(2),
    OCTAL(8),
    HEXADECIMAL(16);

    private final int radix;

    FormatMode(int radix) {
        this.radix = radix;
    }

    public int radix() {
        return radix;
    }

    public int getRadix() {
        return radix;
    }

    /** True when the digit (0-9, A-F, either case) exists in this base. */
    public boolean isValidDigit(char digit) {
        return Character.digit(digit, radix) >= 0;
    }
}
