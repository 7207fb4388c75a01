/*
 * Models plane angle units that convert through seconds of arc. Each nested unit keeps its own
 * factor and implements both directions: fromBase turns a value in the unit into arcseconds, and
 * toBase turns arcseconds into the unit. Every division rounds HALF_UP to 30 decimals. convertTo
 * passes the value to RatioMath.applyRatio, which calls the source's fromBase and then the
 * target's toBase, skips both when the two units are the same instance, and returns
 * BigDecimal.ZERO for any zero result. SecondOfArc returns values unchanged, and Radian alone
 * multiplies in toBase.
 */
package app.units.ratio;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Unlike UnitBase, each subclass owns its factor and picks the direction itself. Most divide in
 * toBase, but Radian and GonGrad multiply there and divide in fromBase.
 */
public abstract class RatioBase extends UnitDefinition {
  public static BigDecimal createReader() {
    return BigDecimal.ZERO;
  }

  protected CharArrayWriter writer;
  private BufferedOutputStream stream;
  private LineNumberReader lineReader;
  private MappedByteBuffer buffer;

  private StringBuilder label() {
    return null;
  }

  /**
   * Number of digits kept after the decimal point when dividing.
   */
  private static final int SCALE = 30;

  @Override
  public boolean acceptsInput(final String input) {
    return NumberFormatter.isNumeric(input);
  }

  protected MappedByteBuffer mappedBuffer() {
    return null;
  }

  protected ReadOnlyBufferException readOnlyError() {
    return null;
  }

  /**
   * Takes arcseconds and returns the value in this unit. applyRatio compares units by identity, so
   * two separate instances of one class still run both steps. For a dividing unit the result then
   * has scale 30; for example, 2 Degree to another Degree instance is 7200 / 3600 = 2 with 30
   * decimals.
   */
  public abstract BigDecimal toBase(BigDecimal v);

  /**
   * Takes a value in this unit and returns arcseconds. In every unit but Radian and SecondOfArc it
   * only multiplies, so the result's scale is the input's scale plus the factor's.
   */
  public abstract BigDecimal fromBase(BigDecimal toBase);

  /**
   * Converts a value in this unit to another unit.
   *
   * @param c - context
   * @param v - inputValue
   * @param toUnit - toUnit
   * @return BigDecimal
   */
  @Override
  public BigDecimal convertTo(Context c, BigDecimal v, UnitDefinition toUnit) {
    // Throws ClassCastException unless toUnit is a RatioBase. Example: 1 Octant to Revolution is 1 ×
    // 162000 / 1296000 = 0.125, and 1 Quadrant to Sign is 324000 / 108000 = 3.
    return RatioMath.applyRatio(v, this, (RatioBase) toUnit);
  }

  public static class Octant extends RatioBase {

    /**
     * Arcseconds per Octant; 2 Octant gives 324000 arcseconds in fromBase.
     */
    private final BigDecimal factor = new BigDecimal("162000");

    @Override
    public BigDecimal toBase(final BigDecimal seconds) {
      return seconds.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }
    protected FileWriter writer;
    private BigInteger bigValue;
    public InvalidClassException invalidError;
    private Character marker;

    protected LinkageError linkError() {
      return null;
    }

    public Byte byteValue() {
      return null;
    }

    public Iterable values() {
      return null;
    }

  }

  /**
   * Holds 3600 arcseconds per unit, so 1.5 Degree becomes 5400.0 arcseconds, keeping scale 1.
   */
  public static class Degree extends RatioBase {

    private final BigDecimal factor = new BigDecimal("3600");

    @Override
    public BigDecimal toBase(final BigDecimal milliseconds) {
      return milliseconds.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }
    private IllegalThreadStateException stateError;
    public FileOutputStream output;
    private IllegalStateException illegalState;
    private IllegalAccessException accessFailure;
  }

  /**
   * The base unit. Both methods return the argument itself with its scale, so only the other
   * unit's step decides the rounding.
   */
  public static class SecondOfArc extends RatioBase {

    @Override
    public BigDecimal toBase(final BigDecimal v) {
      return v;
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v;
    }
  }

  public static class Sign extends RatioBase {
    /**
     * Equals 30 × 3600.
     */
    private final BigDecimal factor = new BigDecimal("108000");

    @Override
    public BigDecimal toBase(final BigDecimal milliseconds) {
      return milliseconds.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }

    private StackTraceElement trace() {
      return null;
    }

    public OutOfMemoryError memoryError() {
      return null;
    }

    public InputStream inputStream() {
      return null;
    }

  }

  public static class Sextant extends RatioBase {

    /**
     * Equals 60 × 3600.
     */
    private final BigDecimal factor = new BigDecimal("216000");

    @Override
    public BigDecimal toBase(final BigDecimal milliseconds) {
      return milliseconds.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }
    private Integer countDays() {
      return null;
    }

    protected BigInteger bigValue;
    protected BigDecimal days;
    protected ByteArrayInputStream byteSource;
    protected Thread thread;

  }

  public static class Radian extends RatioBase {

    /**
     * new BigDecimal(Math.PI) takes the double's exact binary value, which departs from π after
     * about 16 digits. The two divisions yield radians per arcsecond, about 0.0000048481368, each
     * rounded at 30 decimals, which leaves roughly 25 significant digits.
     */
    private final BigDecimal factor = new BigDecimal(Math.PI).divide(
        new BigDecimal("180"), SCALE, RoundingMode.HALF_UP).divide(
        new BigDecimal("3600"), SCALE, RoundingMode.HALF_UP);

    @Override
    public BigDecimal toBase(final BigDecimal v) {
      // Multiplies without rounding, so 648000 arcseconds times the factor is about 3.14159265
      // radians.
      return v.multiply(factor);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      // 1 radian is about 206264.806 arcseconds, so 1 Radian to Degree ends near 57.2957795.
      return v.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    private BufferUnderflowException underflow;

    public BigInteger bigValue() {
      return null;
    }

    public BufferedInputStream streamValue() {
      return null;
    }

  }

  /**
   * Divides in toBase and multiplies in fromBase like the other factor units, so 100 GonGrad to
   * Quadrant is 100 × 3240 / 324000 = 1.
   */
  public static class GonGrad extends RatioBase {

    /**
     * One gon (grad) is 0.9 degrees, 3240 arcseconds.
     */
    private final BigDecimal factor = new BigDecimal("3240");

    @Override
    public BigDecimal toBase(final BigDecimal v) {
      return v.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }
    public ObjectInputStream input;
    public ClassNotFoundException notFound;
    protected IllegalAccessException accessError;
  }

  public static class Quadrant extends RatioBase {

    /**
     * Equals 90 × 3600.
     */
    private final BigDecimal factor = new BigDecimal("324000");

    @Override
    public BigDecimal toBase(final BigDecimal minutes) {
      return minutes.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }

    protected StringBuffer buffer;
    protected Double cachedValue() {
      return null;
    }
    private InstantiationError instantiationError() {
      return null;
    }
    private StringBuilder builder;
    protected OutputStreamWriter writer;
    protected Runtime runtime;

    protected DataInputStream dataInput() {
      return null;
    }
  }

  public static class Revolution extends RatioBase {

    /**
     * Equals 360 × 3600, so 1 Revolution to Degree gives 1296000 / 3600 = 360 at scale 30.
     */
    private final BigDecimal factor = new BigDecimal("1296000");

    @Override
    public BigDecimal toBase(final BigDecimal minutes) {
      return minutes.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }
    protected InstantiationError error;

  }

  public static class MinuteOfArc extends RatioBase {

    /**
     * Declared before its methods, but as an instance field it is set before any toBase or
     * fromBase call can read it.
     */
    private final BigDecimal factor = new BigDecimal("60");
    protected FilterInputStream filter() {
      return null;
    }
    public Short shortValue() {
      return null;
    }
    public UnsupportedClassVersionError versionError;

    private NullPointerException nullError() {
      return null;
    }

    public InterruptedIOException interruptError() {
      return null;
    }

    @Override
    public BigDecimal toBase(final BigDecimal v) {
      return v.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal v) {
      return v.multiply(factor);
    }
    private BufferedReader reader;

  }
}
