/*
 * Defines units as subclasses that each map a value to a shared base value and back.
 * multiplyByFactor turns a value in the unit into the base value exactly, and divideByFactor turns
 * a base value into the unit, rounding to 30 places HALF_UP. convertTo casts the target and passes
 * both units to ScaleConverter.convert, which chains the source multiply with the target divide.
 * CubicMetrePerDay returns values unchanged, so the base value is whatever CubicMetrePerDay
 * measures. Every other factor is built from the shared static constants, which are immutable
 * BigDecimals read by every instance.
 */
package app.units.scale2;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ScaledUnit extends UnitDefinition {

  /**
   * Factor for the CubicMile classes; it is multiplied by days, minutes or seconds for the hour,
   * minute and second variants.
   */
  private static final BigDecimal yearSeconds = new BigDecimal("4168181825.440579584");

  /**
   * These are the multipliers for each group's time variants. seconds (86400) goes with PerSecond,
   * minutes (1440) with PerMinute and days (24) with PerHour, so LitrePerHour's factor is milli ×
   * 24.
   */
  private static final BigDecimal seconds = new BigDecimal("86400");
  private static final BigDecimal minutes = new BigDecimal("1440");
  private static final BigDecimal days = new BigDecimal("24");

  /**
   * Base factors for the Millilitre, Litre and CubicKilometre groups, which their PerDay classes
   * use as they stand.
   */
  private static final BigDecimal micro = new BigDecimal(".000001");
  private static final BigDecimal milli = new BigDecimal(".001");
  private static final BigDecimal billion = new BigDecimal("1000000000");

  /**
   * Base factors for the CubicFoot and CubicInch groups respectively; their PerDay classes use
   * them unscaled.
   */
  private static final BigDecimal ounceVolume = new BigDecimal("0.028316846592");
  private static final BigDecimal milliliter = new BigDecimal("0.000016387064");

  /**
   * Base factors for the ImperialGallon and USGallon groups respectively.
   */
  private static final BigDecimal gallon = new BigDecimal("0.00454609");
  private static final BigDecimal liter = new BigDecimal("0.003785411784");

  @Override
  public boolean acceptsInput(String input) {
    return NumberFormatter.isNumeric(input);
  }

  /**
   * Returns the shared BigDecimal.ZERO constant and reads no unit state.
   */
  public static BigDecimal createReader() {
    return BigDecimal.ZERO;
  }


  @Override
  public BigDecimal convertTo(Context context, BigDecimal input, UnitDefinition to) {
    // A target that is not a ScaledUnit throws ClassCastException, and context is not read. For
    // example, 1 LitrePerSecond to LitrePerMinute: 1 × 86.400 = 86.400, then 86.400 ÷ 1.440 =
    // 60.000000000000000000000000000000.
    return ScaleConverter.convert(input, this, (ScaledUnit) to);
  }

  // Each unit scales values to and from the common base value.
  public abstract BigDecimal multiplyByFactor(BigDecimal value);

  /**
   * Every implementation except CubicMetrePerDay divides at scale 30 with HALF_UP rounding, so
   * results carry 30 places even when exact. No divisor here is zero, and non-terminating
   * quotients round instead of throwing.
   */
  public abstract BigDecimal divideByFactor(BigDecimal value);

  /**
   * Factor micro, so 500 gives a base value of 500 × 0.000001 = 0.000500.
   */
  public static class MillilitrePerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(micro);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(micro, 30, RoundingMode.HALF_UP);
    }
  }

  public static class MillilitrePerSecond extends ScaledUnit {

    /**
     * 86400 × 0.000001 = 0.086400, the largest factor in the Millilitre group.
     */
    private final BigDecimal factor = seconds.multiply(micro);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }


  public static class MillilitrePerHour extends ScaledUnit {

    /**
     * 0.000001 × 24 = 0.000024.
     */
    private final BigDecimal factor = micro.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class MillilitrePerMinute extends ScaledUnit {

    /**
     * 0.000001 × 1440 = 0.001440.
     */
    private final BigDecimal factor = micro.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  /**
   * Factor milli (0.001) used directly, so 2 gives a base value of 0.002.
   */
  public static class LitrePerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(milli);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(milli, 30, RoundingMode.HALF_UP);
    }
  }


  /**
   * Factor liter (0.003785411784) used directly, with no time multiplier.
   */
  public static class USGallonPerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(liter);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(liter, 30, RoundingMode.HALF_UP);
    }
  }

  public static class USGallonPerHour extends ScaledUnit {

    /**
     * 0.003785411784 × 24 = 0.090849882816.
     */
    private final BigDecimal factor = liter.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class USGallonPerMinute extends ScaledUnit {

    /**
     * 0.003785411784 × 1440 = 5.450992968960.
     */
    private final BigDecimal factor = liter.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class USGallonPerSecond extends ScaledUnit {

    /**
     * 0.003785411784 × 86400 = 327.059578137600.
     */
    private final BigDecimal factor = liter.multiply(seconds);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  /**
   * Factor gallon (0.00454609) used directly, with no time multiplier.
   */
  public static class ImperialGallonPerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(gallon);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(gallon, 30, RoundingMode.HALF_UP);
    }
  }

  public static class ImperialGallonPerHour extends ScaledUnit {

    /**
     * 0.00454609 × 24 = 0.10910616.
     */
    private final BigDecimal factor = gallon.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class ImperialGallonPerMinute extends ScaledUnit {

    /**
     * 0.00454609 × 1440 = 6.54636960.
     */
    private final BigDecimal factor = gallon.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class ImperialGallonPerSecond extends ScaledUnit {

    /**
     * 0.00454609 × 86400 = 392.78217600.
     */
    private final BigDecimal factor = gallon.multiply(seconds);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  /**
   * Factor milliliter (0.000016387064) used directly, with no time multiplier.
   */
  public static class CubicInchPerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(milliliter);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(milliliter, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicInchPerHour extends ScaledUnit {

    /**
     * 0.000016387064 × 24 = 0.000393289536.
     */
    private final BigDecimal factor = milliliter.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicInchPerMinute extends ScaledUnit {

    /**
     * 0.000016387064 × 1440 = 0.023597372160.
     */
    private final BigDecimal factor = milliliter.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicInchPerSecond extends ScaledUnit {

    /**
     * 0.000016387064 × 86400 = 1.415842329600.
     */
    private final BigDecimal factor = milliliter.multiply(seconds);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  /**
   * Factor billion used directly, so dividing a base value of 3 gives 0.000000003 padded to 30
   * places.
   */
  public static class CubicKilometrePerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(billion);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(billion, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicKilometrePerHour extends ScaledUnit {

    /**
     * billion × 24 = 24000000000.
     */
    private final BigDecimal factor = billion.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicKilometrePerMinute extends ScaledUnit {

    /**
     * billion × 1440 = 1440000000000.
     */
    private final BigDecimal factor = billion.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicKilometrePerSecond extends ScaledUnit {

    /**
     * billion × 86400 = 86400000000000.
     */
    private final BigDecimal factor = billion.multiply(seconds);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  /**
   * Factor ounceVolume (0.028316846592) used directly, with no time multiplier.
   */
  public static class CubicFootPerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(ounceVolume);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(ounceVolume, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicFootPerHour extends ScaledUnit {

    /**
     * 0.028316846592 × 24 = 0.679604318208.
     */
    private final BigDecimal factor = ounceVolume.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicFootPerMinute extends ScaledUnit {

    /**
     * 0.028316846592 × 1440 = 40.776259092480.
     */
    private final BigDecimal factor = ounceVolume.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicFootPerSecond extends ScaledUnit {
    /**
     * 0.028316846592 × 86400 = 2446.575545548800.
     */
    private final BigDecimal factor = ounceVolume.multiply(seconds);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class LitrePerHour extends ScaledUnit {

    /**
     * 0.001 × 24 = 0.024.
     */
    private final BigDecimal factor = milli.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class LitrePerMinute extends ScaledUnit {

    /**
     * 0.001 × 1440 = 1.440. Against LitrePerSecond's 86.400, this gives the 60-to-1 ratio traced
     * in convertTo.
     */
    private final BigDecimal factor = milli.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class LitrePerSecond extends ScaledUnit {
    /**
     * 0.001 × 86400 = 86.400.
     */
    private final BigDecimal factor = milli.multiply(seconds);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  /**
   * Identity in both directions, with no multiplication and no 30-place rounding, so values keep
   * their own scale. Converting from this class feeds the input straight into the target's divide.
   */
  public static class CubicMetrePerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value;
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value;
    }
  }

  public static class CubicMetrePerHour extends ScaledUnit {

    /**
     * Factor 24, so 1 here becomes a base value of 24, and 24 ÷ 0.000024 gives 1000000 in
     * MillilitrePerHour.
     */
    private final BigDecimal factor = days;

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicMetrePerMinute extends ScaledUnit {

    /**
     * Factor 1440, so 1 here becomes a base value of 1440.
     */
    private final BigDecimal factor = minutes;

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  /**
   * Factor yearSeconds used directly; it is the largest unscaled base factor in the class.
   */
  public static class CubicMilePerDay extends ScaledUnit {

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(yearSeconds);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(yearSeconds, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicMetrePerSecond extends ScaledUnit {

    /**
     * Factor 86400, so 1 here becomes a base value of 86400.
     */
    private final BigDecimal factor = seconds;

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicMilePerHour extends ScaledUnit {
    /**
     * 4168181825.440579584 × 24 = 100036363810.573910016.
     */
    private final BigDecimal factor = yearSeconds.multiply(days);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicMilePerMinute extends ScaledUnit {
    /**
     * 4168181825.440579584 × 1440 = 6002181828634.434600960.
     */
    private final BigDecimal factor = yearSeconds.multiply(minutes);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }

  public static class CubicMilePerSecond extends ScaledUnit {
    /**
     * 4168181825.440579584 × 86400 = 360130909718066.076057600, the largest factor here. Dividing
     * a tiny base value by it can round to zero at 30 places, which ScaleConverter then replaces
     * with BigDecimal.ZERO.
     */
    private final BigDecimal factor = yearSeconds.multiply(seconds);

    @Override
    public BigDecimal multiplyByFactor(BigDecimal value) {
      return value.multiply(factor);
    }

    @Override
    public BigDecimal divideByFactor(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
  }
}
