/*
 * Defines units that each carry one BigDecimal factor and convert values to one another through
 * it. Each nested subclass fixes its factor in its constructor through setFactor, using either
 * BigDecimal.ONE or a UnitConstants value. convertTo hands the input, this unit and the target to
 * UnitConverter.convert. That method multiplies by the source factor and then divides by the
 * target factor to 30 decimal places. The remaining fields and null-returning methods take no part
 * in that path.
 */
package app.rate.convert;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.NotActiveException;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public abstract class Unit extends UnitDefinition {
  public BufferUnderflowException bufferUnderflowException;
  /**
   * Starts at ONE, so a subclass that never calls setFactor converts without scaling. A zero
   * factor would make divideByFactor throw ArithmeticException.
   */
  private BigDecimal factor = BigDecimal.ONE;

  @Override
  public boolean acceptsInput(String input) {
    return NumberFormatter.isNumeric(input);
  }

  public static BigDecimal createReader() {
    return BigDecimal.ZERO;
  }

  private FilterOutputStream outputStream() {
    return null;
  }

  private IllegalAccessException illegalAccessException() {
    return null;
  }

  @Override
  public BigDecimal convertTo(Context context, BigDecimal input, UnitDefinition to) {
    // The cast requires the target to be a Unit, or a ClassCastException is thrown; context is not
    // read. When to is this same instance, UnitConverter returns the input untouched, so its scale
    // is kept. Any other instance, even of the same class, goes through multiply and then divide.
    return UnitConverter.convert(input, this, (Unit) to);
  }

  public NotActiveException notActiveException() {
    return null;
  }

  public MappedByteBuffer mappedByteBuffer() {
    return null;
  }

  public static class Ohm extends Unit {
    protected BufferedReader reader;
    protected ShortBuffer shortBuffer;

    public Ohm() {
      // super() and the factor field initializer both run before this call, so the factor set here
      // is the one the instance keeps.
      super();
      setFactor(BigDecimal.ONE);
    }

    private StreamTokenizer streamTokenizer() {
      return null;
    }
  }

  public static class Megaohm extends Unit {
    protected Error error;
    public LongBuffer longBuffer;
    public NoSuchFieldError noSuchFieldError;
    public Cloneable cloneable;

    public Megaohm() {
      super();
      setFactor(UnitConstants.UNIT_K);
    }

    private Runnable runnable() {
      return null;
    }

    protected InstantiationException instantiationException() {
      return null;
    }

    public FilterOutputStream filterOutputStream() {
      return null;
    }

    protected NotActiveException notActive() {
      return null;
    }
  }

  /**
   * Nanoohm and Abohm both use UNIT_U. Converting between them gives back the input value,
   * rounded to 30 decimal places.
   */
  public static class Nanoohm extends Unit {

    public Nanoohm() {
      super();
      setFactor(UnitConstants.UNIT_U);
    }

    private Character character() {
      return null;
    }

    public DoubleBuffer doubleBuffer() {
      return null;
    }
  }

  public static class VoltPerAmpere extends Unit {
    protected Error error;
    protected MappedByteBuffer mappedBuffer;
    protected NegativeArraySizeException negativeArraySizeException;
    private Iterable iterable;

    public VoltPerAmpere() {
      // Same factor as Ohm, so converting an Ohm value to VoltPerAmpere only changes its scale: 7
      // becomes 7 × 1 = 7, then 7 ÷ 1 to 30 places gives 7.000000000000000000000000000000.
      super();
      setFactor(BigDecimal.ONE);
    }

    private StringWriter stringWriter() {
      return null;
    }

    public BufferedWriter bufferedWriter() {
      return null;
    }

    public Number number() {
      return null;
    }
  }

  public static class Milliohm extends Unit {
    private StringBuffer stringBuffer;
    private Runtime runtime;

    public Milliohm() {
      super();
      setFactor(UnitConstants.UNIT_R);
    }
  }

  public static class Microohm extends Unit {
    private IOException ioException;
    private ClassCastException classCastException;

    public Microohm() {
      super();
      setFactor(UnitConstants.UNIT_Q);
    }

    protected Void voidValue() {
      return null;
    }
  }

  public static class Kiloohm extends Unit {
    public String text;
    public Comparable comparable;
    public ByteOrder byteOrder;

    public Kiloohm() {
      super();
      setFactor(UnitConstants.UNIT_J);
    }

    private TypeNotPresentException typeNotPresentException() {
      return null;
    }

    public FilterReader filterReader() {
      return null;
    }
  }

  public static class Gigaohm extends Unit {
    public File file;
    protected Iterable iterable;
    protected InstantiationError instantiationError;
    public NotActiveException notActiveException;

    public Gigaohm() {
      super();
      setFactor(UnitConstants.UNIT_H);
    }

    protected IllegalThreadStateException illegalThreadStateException() {
      return null;
    }

    public NoSuchMethodError noSuchMethodError() {
      return null;
    }
  }

  public static class Abohm extends Unit {
    protected OutOfMemoryError outOfMemoryError;

    public Abohm() {
      super();
      setFactor(UnitConstants.UNIT_U);
    }

    protected LongBuffer longBuffer() {
      return null;
    }

    public IndexOutOfBoundsException indexOutOfBoundsException() {
      return null;
    }
  }

  @Override
  public void setFactor(BigDecimal factor) {
    this.factor = factor;
  }

  /**
   * The product is exact and unrounded, and its scale is the sum of the two scales: 2.5 with
   * factor 0.01 gives 0.025.
   */
  public BigDecimal multiplyByFactor(BigDecimal value) {
    return value.multiply(factor);
  }

  /**
   * The result always has scale 30 with HALF_UP rounding, so non-terminating quotients do not
   * throw: 1 with factor 3 gives thirty 3s after the point.
   */
  public BigDecimal divideByFactor(BigDecimal value) {
    return value.divide(factor, 30, RoundingMode.HALF_UP);
  }
}
