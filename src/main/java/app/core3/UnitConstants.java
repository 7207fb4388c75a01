/*
 * Exact decimal factors for unit definitions. Each is built from a string, so it keeps the precise
 * value and scale written, such as 0.3048 at scale 4. Many later fields reuse earlier objects
 * under extra names instead of building new ones. ScaledUnit combines a few of them, for instance
 * SECONDS_PER_HOUR times INCH_IN_METERS.
 */
package app.core3;

import java.math.BigDecimal;

public class UnitConstants {


    /**
     * constants which can be referenced in unit definitions
     */
    public final static BigDecimal UNIT_A = new BigDecimal("0.000000000000000001");
    public final static BigDecimal CENTI = new BigDecimal("0.01");
    /**
     * Aliases share the earlier object, which BigDecimal's immutability allows. Static fields
     * initialise in textual order, so an alias must stay below the field it names.
     */
    public final static BigDecimal CENTI_REF = CENTI;
    public final static BigDecimal DAYS_PER_WEEK = new BigDecimal("7");
    public final static BigDecimal DECI = new BigDecimal("0.1");
    public static final BigDecimal DECA = new BigDecimal("10");
    public static final BigDecimal UNIT_F = new BigDecimal("1000000000000");
    public static final BigDecimal UNIT_G = new BigDecimal("0.000000000000001");
    public static final BigDecimal UNIT_H = new BigDecimal("1000000000");
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal THOUSAND = new BigDecimal("1000");
    public static final BigDecimal THOUSAND_REF = THOUSAND;
    public static final BigDecimal UNIT_K = new BigDecimal("1000000");
    /**
     * FOOT_IN_METERS and INCH_IN_METERS feed the foot and inch speed factors in ScaledUnit. Their
     * products keep scale 4, so 60 times 0.0254 gives 1.5240.
     */
    public static final BigDecimal FOOT_IN_METERS = new BigDecimal("0.3048");
    public static final BigDecimal INCH_IN_METERS = new BigDecimal("0.0254");
    /**
     * ScaledUnit uses this as the factor for its mile-based speeds. MilePerSecond, for example,
     * takes 3600 times this, giving 5793638.400.
     */
    public static final BigDecimal UNIT_P = new BigDecimal("1609.344");
    public static final BigDecimal UNIT_Q = new BigDecimal("0.000001");
    public static final BigDecimal MILLI = new BigDecimal("0.001");
    public static final BigDecimal MILLI_REF = MILLI;
    /**
     * SECONDS_PER_MINUTE and SECONDS_PER_HOUR turn per-minute and per-second speeds into the
     * per-hour base used by ScaledUnit, such as 3600 for MetrePerSecond.
     */
    public static final BigDecimal SECONDS_PER_MINUTE = new BigDecimal("60");
    public static final BigDecimal UNIT_U = new BigDecimal("0.000000001");
    public static final BigDecimal UNIT_V = new BigDecimal("1000000000000000");
    public static final BigDecimal UNIT_W = new BigDecimal("0.000000000001");
    public static final BigDecimal TEN_THOUSANDTH = new BigDecimal("0.0001");
    public static final BigDecimal UNIT_Y = new BigDecimal("1000000000000000000000000");
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    public static final BigDecimal UNIT_UPPER_A = new BigDecimal("1000000000000000000");
    public static final BigDecimal UNIT_UPPER_B = new BigDecimal("1000000000000000000000");
    public static final BigDecimal UNIT_UPPER_C = new BigDecimal("0.000000000000000000001");
    public static final BigDecimal UNIT_UPPER_D = new BigDecimal("0.000000000000000000000001");
    /**
     * Equals SECONDS_PER_HOUR times 24.
     */
    public static final BigDecimal UNIT_UPPER_E = new BigDecimal("86400");
    /**
     * UNIT_J here and UNIT_O below are the THOUSAND object itself, and UNIT_R is MILLI, so
     * comparing them with == is true.
     */
    public static final BigDecimal UNIT_J = THOUSAND;
    public static final BigDecimal UNIT_L = FOOT_IN_METERS;
    public static final BigDecimal UNIT_M = INCH_IN_METERS;
    public static final BigDecimal UNIT_N = new BigDecimal("0.9144");
    public static final BigDecimal UNIT_O = THOUSAND;
    public static final BigDecimal UNIT_R = MILLI;
    public static final BigDecimal THOUSANDTH = MILLI;
    /**
     * MILLION and MEGA both name UNIT_K, one million. GIGA through EXA rename UNIT_H, UNIT_F,
     * UNIT_V and UNIT_UPPER_A, rising by factors of a thousand from 1e9 to 1e18.
     */
    public static final BigDecimal MILLION = UNIT_K;
    public static final BigDecimal MEGA = UNIT_K;
    public static final BigDecimal GIGA = UNIT_H;
    public static final BigDecimal TERA = UNIT_F;
    public static final BigDecimal PETA = UNIT_V;
    public static final BigDecimal EXA = UNIT_UPPER_A;
    /** tesla sub-units: gamma, microtesla, nanotesla, kilogauss, milligauss */
    public static final BigDecimal GAMMA_RATE = UNIT_U;
    /**
     * Together with GAMMA_RATE these run 1e-9, 1e-6, 1e-9, 0.1 and 1e-7. ZETA_RATE and GAMMA_RATE
     * are the same UNIT_U object.
     */
    public static final BigDecimal DELTA_RATE = UNIT_Q;
    public static final BigDecimal ZETA_RATE = UNIT_U;
    public static final BigDecimal ETA_RATE = DECI;
    public static final BigDecimal KAPPA_RATE = new BigDecimal("0.0000001");
    /** SI prefixes: mega to yotta, then micro to yocto */
    public static final BigDecimal WRITER_FACTOR = UNIT_K;
    /**
     * The group climbs by a thousand each step, from WRITER_FACTOR at 1e6 to APPENDABLE_FACTOR at
     * 1e24. STREAM_FIELD_FACTOR then starts the small side at 1e-6, down to RANDOM_FILE_FACTOR at
     * 1e-24.
     */
    public static final BigDecimal CLONEABLE_FACTOR = UNIT_H;
    public static final BigDecimal STATUS_FACTOR = UNIT_F;
    public static final BigDecimal STRING_BUFFER_FACTOR = UNIT_V;
    public static final BigDecimal INSTANTIATION_FACTOR = UNIT_UPPER_A;
    public static final BigDecimal DESCRIPTOR_FACTOR = UNIT_UPPER_B;
    public static final BigDecimal APPENDABLE_FACTOR = UNIT_Y;
    public static final BigDecimal STREAM_FIELD_FACTOR = UNIT_Q;
    public static final BigDecimal OUTPUT_FACTOR = UNIT_U;
    public static final BigDecimal FILE_FACTOR = UNIT_W;
    public static final BigDecimal UNSATISFIED_FACTOR = UNIT_G;
    public static final BigDecimal STREAM_SEQUENCE_FACTOR = UNIT_A;
    public static final BigDecimal READER_FACTOR = UNIT_UPPER_C;
    public static final BigDecimal RANDOM_FILE_FACTOR = UNIT_UPPER_D;
    /** lengths in metres: centimetre, decimetre, micrometre, nanometre, hectometre, femtometre */
    public static final BigDecimal PRESET_LENGTH = CENTI;
    /**
     * The lengths from PRESET_LENGTH on are 0.01, 0.1, 1e-6, 1e-9, 100 and 1e-15, each reusing an
     * existing constant.
     */
    public static final BigDecimal SHARED_LENGTH = DECI;
    public static final BigDecimal LINK_LENGTH = UNIT_Q;
    public static final BigDecimal ROD_LENGTH = UNIT_U;
    public static final BigDecimal LEAGUE_LENGTH = HUNDRED;
    public static final BigDecimal FEMTOMETRE_LENGTH = UNIT_G;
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
