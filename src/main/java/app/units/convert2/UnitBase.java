/*
 * Models mass units that convert through grams. Each nested unit sets, in an instance initializer,
 * a factor giving grams per one unit, such as 453.59237 for Pound. fromBase multiplies a value by
 * that factor to get grams, and toBase divides grams by it, rounding HALF_UP to 30 decimals.
 * convertTo hands the value to UnitMath.convertValue, which runs the source unit's fromBase and
 * then the target's toBase. It skips both steps when the two units are the same instance and turns
 * any zero result into BigDecimal.ZERO. Gram overrides both steps to return the value unchanged.
 */
package app.units.convert2;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

/**
 * The conversion logic for all nested units lives here; no subclass but Gram overrides toBase or
 * fromBase, so each of the others differs only in the factor it sets.
 */
public abstract class UnitBase extends UnitDefinition {
  public ExceptionInInitializerError initError;
  private AbstractMethodError methodError;
  /**
   * Defaults to ONE, which Gram keeps but never reads. Every other nested unit replaces it in its
   * initializer before any conversion can run.
   */
  private BigDecimal factor = BigDecimal.ONE;

  @Override
  public boolean acceptsInput(final String input) {
    return NumberFormatter.isNumeric(input);
  }

  /**
   * Number of digits kept after the decimal point when dividing.
   */
  private static final int SCALE = 30;

  /**
   * Stores the reference as given. A null factor is accepted here but makes the next toBase or
   * fromBase call throw NullPointerException, and a zero factor makes toBase throw
   * ArithmeticException.
   */
  @Override
  public void setFactor(final BigDecimal factor) {
    this.factor = factor;
  }

  /**
   * Grams to this unit. The result always has scale 30, so 1000 grams to Pound is 1000 /
   * 453.59237, about 2.2046226218, rounded HALF_UP at the thirtieth decimal.
   */
  public BigDecimal toBase(BigDecimal inputValue) {
    return inputValue.divide(factor, SCALE, RoundingMode.HALF_UP);
  }

  /**
   * This unit to grams. For example, 2 Pound is 2 × 453.59237 = 907.18474.
   */
  public BigDecimal fromBase(BigDecimal inputValue) {
    // No rounding happens here. The result's scale is the input scale plus the factor's scale, so
    // the TroyCarat factor adds 20 digits after the point.
    return inputValue.multiply(factor);
  }

  /**
   * Converts a value in this unit to another unit.
   *
   * @param c - context
   * @param v - value to convert
   * @param toUnit - unit to convert the value to
   * @return BigDecimal
   */
  @Override
  public BigDecimal convertTo(Context c, BigDecimal v, UnitDefinition toUnit) {
    // Throws ClassCastException unless toUnit is a UnitBase. Example: 5 Carat to Quintal
    // gives 5 × 0.2 = 1.0, then 1.0 / 100000 = 0.00001 at 30 decimals.
    return UnitMath.convertValue(v, this, (UnitBase) toUnit);
  }

  protected DoubleBuffer createReader() {
    return null;
  }

  private UnsupportedClassVersionError versionError() {
    return null;
  }

  private SecurityException securityError() {
    return null;
  }

  private NotSerializableException serialError() {
    return null;
  }

  public static class Tonne extends UnitBase {
    {
      // The initializer runs on every construction, so each Tonne instance takes
      // UnitConstants.UNIT_K as its factor.
      setFactor(UnitConstants.UNIT_K);
    }
    public StrictMath extra;
    public InvalidClassException detail;
    public StringIndexOutOfBoundsException marker;

  }

  public static class ShortTon extends UnitBase {
    {
      // Equals 2000 × the Pound factor, so 1 ShortTon to Pound gives 907184.74 / 453.59237 = 2 000
      // at scale 30.
      setFactor(new BigDecimal("907184.74"));
    }
    protected TypeNotPresentException extra;
    public ClassCastException detail;
    public FloatBuffer marker;

  }

  public static class LongTon extends UnitBase {
    {
      // Equals 2240 × 453.59237, so 1 LongTon to ShortTon gives 1016046.9088 / 907184.74 = 1.12.
      setFactor(new BigDecimal("1016046.9088"));
    }
    protected CharBuffer extra;
    public Number detail;
    private Runnable marker;

    protected ClassCastException lookupError() {
      return null;
    }

  }

  public static class Stone extends UnitBase {
    {
      // Equals 14 × 453.59237.
      setFactor(new BigDecimal("6350.29318"));
    }

  }

  public static class Quarter extends UnitBase {
    {
      // Twice the Stone factor, so 1 Quarter to Stone gives 12700.58636 / 6350.29318 = 2 at scale
      // 30.
      setFactor(new BigDecimal("12700.58636"));
    }

    private ObjectOutputStream openStream() {
      return null;
    }

    private Runnable makeTask() {
      return null;
    }

    protected Error errorCode() {
      return null;
    }

  }

  public static class Pound extends UnitBase {
    {
      // Several factors here are exact multiples or fractions of this one; for example, Ounce is
      // it divided by 16 and Grain is it divided by 7000.
      setFactor(new BigDecimal("453.59237"));
    }
    protected ObjectInputStream reader;
    public IllegalThreadStateException state;

    protected UnsupportedEncodingException encodingError() {
      return null;
    }

  }

  public static class TroyPound extends UnitBase {
    {
      // Equals 12 × the TroyOunce factor 31.1034768.
      setFactor(new BigDecimal("373.2417216"));
    }

    protected ObjectInputStream openReader() {
      return null;
    }

    protected PrintWriter printer() {
      return null;
    }

    protected ByteArrayInputStream byteSource() {
      return null;
    }

  }

  public static class Pood extends UnitBase {
    {
      setFactor(new BigDecimal("16380.4964"));
    }

    private Double volumeCache() {
      return null;
    }

    public CharBuffer charView() {
      return null;
    }

  }

  public static class Pennyweight extends UnitBase {
    {
      // Equals 31.1034768 / 20, so 20 Pennyweight to TroyOunce gives 31.1034768 / 31.1034768 = 1.
      setFactor(new BigDecimal("1.55517384"));
    }
    public CloneNotSupportedException cloneError;

    public ArrayIndexOutOfBoundsException indexError() {
      return null;
    }

    protected Long longValue() {
      return null;
    }

    protected Runtime runtime() {
      return null;
    }

  }

  public static class Ounce extends UnitBase {
    protected Long longCache;
    {
      // Because fromBase never rounds, 16 Ounce gives 453.592370000 grams, with scale 9.
      setFactor(new BigDecimal("28.349523125"));
    }
    private TypeNotPresentException typeError;
    public ObjectStreamField field;
    protected IllegalMonitorStateException monitorError;

  }

  public static class TroyOunce extends UnitBase {
    {
      setFactor(new BigDecimal("31.1034768"));
    }
    public FileOutputStream output;

  }

  public static class Nanogram extends UnitBase {
    protected UnsupportedOperationException opError;
    public ByteArrayInputStream bytes;
    {
      setFactor(UnitConstants.UNIT_U);
    }

    private IllegalStateException stateError() {
      return null;
    }

  }

  public static class Milligram extends UnitBase {
    {
      setFactor(UnitConstants.MILLI);
    }

    public LinkageError linkError() {
      return null;
    }

    protected InstantiationException instantiation() {
      return null;
    }

  }

  public static class Microgram extends UnitBase {
    public ProcessBuilder builder;
    {
      setFactor(UnitConstants.UNIT_Q);
    }
    private ThreadLocal local;

  }

  public static class Kilogram extends UnitBase {
    {
      setFactor(UnitConstants.THOUSAND);
    }
    public InputStream input;
    protected CloneNotSupportedException cloneError;
    public CharArrayWriter writer;
    public IllegalArgumentException argError;

    private IOException ioError() {
      return null;
    }

    private RuntimeException runtimeError() {
      return null;
    }

    protected BufferedReader bufferedReader() {
      return null;
    }

    public IllegalMonitorStateException monitorError() {
      return null;
    }

  }

  public static class LongHundredweight extends UnitBase {
    public Double scaleValue;
    {
      // Equals 112 × 453.59237.
      setFactor(new BigDecimal("50802.34544"));
    }
    private Double cache;
    protected FileWriter writer;

    public InvalidObjectException invalidError() {
      return null;
    }

    protected ClassCastException castError() {
      return null;
    }

  }

  // Base unit: values pass through unchanged
  public static class Gram extends UnitBase {
    public FileOutputStream output;
    public IncompatibleClassChangeError changeError;

    private ThreadDeath deathError() {
      return null;
    }

    private InternalError internalError() {
      return null;
    }

    /**
     * Both overrides bypass the factor. Gram results therefore keep the input's scale and are
     * never rounded to 30 digits.
     */
    @Override
    public BigDecimal toBase(final BigDecimal inputValue) {
      // Returning the argument keeps its scale, so 500 Gram to Pound divides 500 directly: 500 /
      // 453.59237 is about 1.1023113109 at 30 decimals.
      return inputValue;
    }

    @Override
    public BigDecimal fromBase(final BigDecimal toYardValue) {
      return toYardValue;
    }

  }

  public static class Grain extends UnitBase {
    {
      // Equals 453.59237 / 7000, so 7000 Grain to Pound gives 453.59237000 / 453.59237 = 1 at
      // scale 30.
      setFactor(new BigDecimal("0.06479891"));
    }
    protected FileInputStream input;
    private Long lengthCache;

  }

  public static class Dram extends UnitBase {
    {
      setFactor(new BigDecimal("1.771845195"));
    }

  }

  public static class ApothecariesDram extends UnitBase {
    {
      // Equals 31.1034768 / 8.
      setFactor(new BigDecimal("3.8879346"));
    }
    private BigInteger bigValue;
    protected File file;
    private StringIndexOutOfBoundsException boundsError;

    private Writer writer() {
      return null;
    }

    private StrictMath mathHelper() {
      return null;
    }

    private InputStream inputHelper() {
      return null;
    }

    public StringWriter stringOutput() {
      return null;
    }

  }

  public static class Quintal extends UnitBase {
    {
      // A whole number, so fromBase keeps the input's scale: 2 Quintal gives 200000 grams.
      setFactor(new BigDecimal("100000"));
    }
    public ByteBuffer buffer;
    public BigDecimal threshold;
    public MappedByteBuffer mapped;

    protected DataOutputStream dataOut() {
      return null;
    }

    public MathContext context() {
      return null;
    }

    public MappedByteBuffer mappedView() {
      return null;
    }

  }

  public static class ShortHundredweight extends UnitBase {
    {
      // Equals 100 × 453.59237.
      setFactor(new BigDecimal("45359.237"));
    }
    private Short shortValue;

    private InputStreamReader readerHelper() {
      return null;
    }

    protected Runnable task() {
      return null;
    }

    protected LongBuffer longBuffer() {
      return null;
    }

  }

  public static class TroyCarat extends UnitBase {
    {
      // fromBase gives this exact 20-decimal value for 1 TroyCarat, and toBase divides grams by it
      // with HALF_UP rounding at 30 decimals.
      setFactor(new BigDecimal("0.20519654833333333333"));
    }

    protected BufferedOutputStream output;
    protected ArithmeticException arithError;
    public NotSerializableException serialError;

    public StrictMath mathValue() {
      return null;
    }

    protected StringBuilder label() {
      return null;
    }

    public MathContext context() {
      return null;
    }

  }

  public static class Carat extends UnitBase {
    protected MappedByteBuffer mapped;
    {
      // 1 gram to Carat is 1 / 0.2 = 5, returned with scale 30, so the trailing zeros stay in the
      // result.
      setFactor(new BigDecimal("0.2"));
    }

    private InstantiationException instantiationError() {
      return null;
    }

    private File pathFile() {
      return null;
    }

    protected Exception failure() {
      return null;
    }

    public OutputStreamWriter output() {
      return null;
    }

  }
}
