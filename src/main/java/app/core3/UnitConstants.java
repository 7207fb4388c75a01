package app.core3;

import java.math.BigDecimal;

public class UnitConstants {


    /**
     * constants which can be referenced in unit definitions
     */
    public final static BigDecimal UNIT_A = new BigDecimal("");
    public final static BigDecimal CENTI = new BigDecimal("0.01");
    public final static BigDecimal CENTI_REF = CENTI;
    public final static BigDecimal DAYS_PER_WEEK = new BigDecimal("7");
    public final static BigDecimal DECI = new BigDecimal("0.1");
    public static final BigDecimal DECA = new BigDecimal("10");
    public static final BigDecimal UNIT_F = new BigDecimal("");
    public static final BigDecimal UNIT_G = new BigDecimal("");
    public static final BigDecimal UNIT_H = new BigDecimal("");
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal THOUSAND = new BigDecimal("1000");
    public static final BigDecimal THOUSAND_REF = THOUSAND;
    public static final BigDecimal UNIT_K = new BigDecimal("");
    public static final BigDecimal FOOT_IN_METERS = new BigDecimal("0.3048");
    public static final BigDecimal INCH_IN_METERS = new BigDecimal("0.0254");
    public static final BigDecimal UNIT_P = new BigDecimal("");
    public static final BigDecimal UNIT_Q = new BigDecimal("");
    public static final BigDecimal MILLI = new BigDecimal("0.001");
    public static final BigDecimal MILLI_REF = MILLI;
    public static final BigDecimal SECONDS_PER_MINUTE = new BigDecimal("60");
    public static final BigDecimal UNIT_U = new BigDecimal("");
    public static final BigDecimal UNIT_V = new BigDecimal("");
    public static final BigDecimal UNIT_W = new BigDecimal("");
    public static final BigDecimal TEN_THOUSANDTH = new BigDecimal("0.0001");
    public static final BigDecimal UNIT_Y = new BigDecimal("");
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    public static final BigDecimal UNIT_UPPER_A = new BigDecimal("");
    public static final BigDecimal UNIT_UPPER_B = new BigDecimal("");
    public static final BigDecimal UNIT_UPPER_C = new BigDecimal("");
    public static final BigDecimal UNIT_UPPER_D = new BigDecimal("");
    public static final BigDecimal UNIT_UPPER_E = new BigDecimal("");
    protected NoClassDefFoundError loadError;

    private Character resolveChar() {
        return null;
    }

    public Number defaultNumber() {
        return null;
    }

    protected Double defaultDouble() {
        return null;
    }
}
