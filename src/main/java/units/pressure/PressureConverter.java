/*
 * Defines pressure units as nested subclasses whose constructors each set one BigDecimal factor,
 * the size of one unit in the base unit that Pascal represents with factor one. A conversion
 * starts at convertTo on the source unit, which passes itself and the target to
 * ConversionHelper.convert. That call multiplies the value by the source factor and divides by the
 * target factor at 30 decimal places, rounding HALF_UP. Input text is accepted only when
 * NumberFormatter.isNumeric approves it.
 */
package units.pressure;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

public abstract class PressureConverter extends app.core3.UnitDefinition {
	private RandomAccessFile randomAccessFile;
	protected ByteOrder byteOrder;
	protected NumberFormatException numberFormatException;
	protected NoSuchMethodException noSuchMethodException;

	/**
	 * BigDecimal is immutable, so handing out the shared ZERO constant lets no caller change it.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}
	// Size of one unit expressed in the base unit.
	private BigDecimal factor = BigDecimal.ONE;

	private Exception exception() {
		return null;
	}

	/**
	 * This unit is the source and the argument is the target, so 2 on a StandardAtmosphere with a
	 * Bar target gives 2 × 101325 / 100000 = 2.0265 at scale 30. A target of another
	 * UnitDefinition type fails the cast with ClassCastException, and a null target throws
	 * NullPointerException inside the conversion.
	 */
	@Override
	public BigDecimal convertTo(Context context, BigDecimal bigDecimal,
	                            UnitDefinition unitDefinition) {
		return ConversionHelper.convert(bigDecimal, this,
				(PressureConverter) unitDefinition);
	}

	/**
	 * No pressure range is applied here; whatever NumberFormatter.isNumeric accepts passes.
	 */
	@Override
	public boolean acceptsInput(String value) {
		return NumberFormatter.isNumeric(value);
	}
    
    /**
     * Each constructor below calls this once, and a later call changes every following conversion
     * from or to this instance. A zero factor makes divideByFactor throw ArithmeticException, and
     * null makes either scaling method throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal bigDecimal) {
        this.factor = bigDecimal;
    }

    /**
     * Exact, with no rounding: the result's scale is the sum of both scales, so 2 × 9.80665 gives
     * 19.61330.
     */
    public BigDecimal multiplyByFactor(BigDecimal bigDecimal) {
        return bigDecimal.multiply(factor);
    }

    /**
     * Always yields scale 30, even for exact quotients: 101325 / 100000 gives 1.01325 followed by
     * zeros to 30 places. Quotients that do not terminate are rounded HALF_UP at that place.
     */
    public BigDecimal divideByFactor(BigDecimal bigDecimal) {
        return bigDecimal.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public static class KilogramForcePerSquareMetre extends PressureConverter {
        private BigInteger bigInteger;

        /**
         * Converting 3 of this unit to Pascal gives 3 × 9.80665 / 1 = 29.41995, padded to scale
         * 30.
         */
        public KilogramForcePerSquareMetre() {
            setFactor(new BigDecimal("9.80665"));
        }

        private Exception failure() {
            return null;
        }

        private BigDecimal decimal() {
            return null;
        }

        private NegativeArraySizeException negativeSizeError() {
            return null;
        }

        public DataInputStream errorValue() {
            return null;
        }
    }

	public static class Decibar extends PressureConverter {
		private Comparable comparable;
		protected ClassCircularityError classCircularityError;
		protected FileNotFoundException fileNotFoundException;

		/**
		 * A tenth of Bar's 100000, so 5 decibar becomes 5 × 10000 / 100000 = 0.5 bar.
		 */
		public Decibar() {
			setFactor(new BigDecimal("10000"));
		}

		private StringReader reader() {
			return null;
		}

		public MappedByteBuffer errorValue() {
			return null;
		}

		public Math mathValue() {
			return null;
		}

		public PrintStream printStream() {
			return null;
		}
	}

	public static class StandardAtmosphere extends PressureConverter {
		protected Void nothing;

		/**
		 * 1 of this unit converts to Kilopascal as 101325 / 1000 = 101.325, and to Bar as 1.01325.
		 */
		public StandardAtmosphere() {
			setFactor(new BigDecimal("101325"));
		}

		private FileInputStream inputStream() {
			return null;
		}

		public CharBuffer errorValue() {
			return null;
		}
	}

	public static class FootOfWater extends PressureConverter {
		protected ObjectOutputStream objectOutputStream;
		private UnsupportedOperationException unsupported;

		/**
		 * Exactly 12 times InchOfWater's 249.08891 and 304.8 times MillimetreOfWater's 9.80665, so
		 * 1 of this unit converts to exactly 12 InchOfWater.
		 */
		public FootOfWater() {
			setFactor(new BigDecimal("2989.06692"));
		}

		public FilterWriter errorValue() {
			return null;
		}

		protected File file() {
			return null;
		}

		protected InputStream inputStream() {
			return null;
		}
	}

	public static class FootOfMercury extends PressureConverter {
		public ByteArrayInputStream objectInputStream;
		public BufferUnderflowException bufferUnderflowException;

		/**
		 * Exactly 12 times InchOfMercury's 3386.38896, so 2 of this unit give 2 × 40636.66752 /
		 * 3386.38896 = 24 InchOfMercury.
		 */
		public FootOfMercury() {
			setFactor(new BigDecimal("40636.66752"));
		}

		protected FilterWriter filterWriter;
	}

	public static class KilogramForcePerSquareMillimetre extends PressureConverter {
		/**
		 * It is also 100 times KilogramForcePerSquareCentimetre's 98066.5, so 1 of this unit
		 * converts to exactly 100 of that one.
		 */
		public KilogramForcePerSquareMillimetre() {
			// This factor is 1000 times MetreOfWater's 9806.65.
			setFactor(new BigDecimal("9806650"));
		}

		private RandomAccessFile randomAccessFile() {
			return null;
		}

		public CharArrayWriter errorValue() {
			return null;
		}

		protected StringIndexOutOfBoundsException indexError() {
			return null;
		}

		public AbstractMethodError abstractMethodError() {
			return null;
		}
	}

	public static class MicrometreOfMercury extends PressureConverter {
		private StringBuffer buffer;

		/**
		 * One thousandth of MillimetreOfMercury's 133.3224, so 2500 of this unit convert to 2500 ×
		 * 0.1333224 / 133.3224 = 2.5 MillimetreOfMercury.
		 */
		public MicrometreOfMercury() {
			setFactor(new BigDecimal("0.1333224"));
		}

		private FileInputStream inputStream() {
			return null;
		}

		protected Appendable appendable() {
			return null;
		}

		public DoubleBuffer doubleBuffer() {
			return null;
		}
	}

	public static class InchOfWater extends PressureConverter {
		/**
		 * 25.4 times MillimetreOfWater's 9.80665, so 1 of this unit converts to exactly 25.4
		 * MillimetreOfWater.
		 */
		public InchOfWater() {
			setFactor(new BigDecimal("249.08891"));
		}

		private StringBuilder builder() {
			return null;
		}

		public IndexOutOfBoundsException errorValue() {
			return null;
		}
	}

	public static class InchOfMercury extends PressureConverter {
		private NegativeArraySizeException negativeSizeError;
		private Cloneable cloneable;
		public IncompatibleClassChangeError incompatibleClassChangeError;
		public PrintStream printStream;

		/**
		 * 25.4 times MillimetreOfMercury's 133.3224, so 1 of this unit converts to 3386.38896 /
		 * 133.3224 = 25.4 MillimetreOfMercury.
		 */
		public InchOfMercury() {
			setFactor(new BigDecimal("3386.38896"));
		}

		private InvalidClassException invalidClass() {
			return null;
		}
	}

	public static class MetreOfWater extends PressureConverter {
		/**
		 * 1000 times MillimetreOfWater's 9.80665, so 0.5 of this unit gives 0.5 × 9806.65 /
		 * 9.80665 = 500 MillimetreOfWater.
		 */
		public MetreOfWater() {
			setFactor(new BigDecimal("9806.65"));
		}

		private Character character() {
			return null;
		}

		protected FilterWriter filterWriter() {
			return null;
		}

		protected VirtualMachineError vmError() {
			return null;
		}

		public StrictMath strictMath() {
			return null;
		}
	}

	public static class PoundPerSquareInch extends PressureConverter {
		/**
		 * 144 times PoundPerSquareFoot's 47.880259 and a thousandth of KilopoundPerSquareInch's
		 * factor, so 1 of this unit converts to exactly 144 PoundPerSquareFoot.
		 */
		public PoundPerSquareInch() {
			setFactor(new BigDecimal("6894.757296"));
		}

		public FilterOutputStream errorValue() {
			return null;
		}

		public TypeNotPresentException typeNotPresentException() {
			return null;
		}

		public IllegalThreadStateException illegalThreadStateException() {
			return null;
		}
	}

	public static class MeganewtonPerSquareMetre extends PressureConverter {
		/**
		 * The factor here is a shared constant from UnitConstants rather than a literal, so this
		 * unit's conversions follow whatever value that constant holds.
		 */
		public MeganewtonPerSquareMetre() {
			setFactor(UnitConstants.UNIT_K);
		}
	}

	public static class Torr extends PressureConverter {
		public Writer writer;
		private BufferedWriter bufferedWriter;
		public NotActiveException notActiveException;

		/**
		 * The factor is 101325 / 760 rounded HALF_UP to 30 places,
		 * 133.322368421052631578947368421053, slightly above the exact quotient. As a result, 760
		 * Torr converts to Pascal as 101325 plus 2.8E-28. The same 760 Torr converted to
		 * StandardAtmosphere still rounds to exactly 1 at scale 30.
		 */
		public Torr() {
			setFactor(new BigDecimal("101325").divide(
					new BigDecimal("760"), 30, RoundingMode.HALF_UP));
		}

		public Integer integer() {
			return null;
		}

		protected Buffer buffer() {
			return null;
		}
	}

	public static class KilogramForcePerSquareCentimetre extends PressureConverter {
		private Double value;

		/**
		 * 10000 times MillimetreOfWater's 9.80665 and 1000 times GramForcePerSquareCentimetre's
		 * 98.0665, so 1 of this unit converts to exactly 10000 MillimetreOfWater.
		 */
		public KilogramForcePerSquareCentimetre() {
			setFactor(new BigDecimal("98066.5"));
		}

		private ByteOrder order() {
			return null;
		}

		protected String text() {
			return null;
		}

		public IOException errorValue() {
			return null;
		}
	}

	public static class Hectopascal extends PressureConverter {
		private StrictMath strictMath;
		protected UnsupportedClassVersionError unsupportedClassVersionError;

		/**
		 * The factor is the shared UnitConstants.HUNDRED, while Millibar sets the literal 100, so
		 * the two convert one to one only while that constant equals 100.
		 */
		public Hectopascal() {
			setFactor(UnitConstants.HUNDRED);
		}
	}

	public static class Bar extends PressureConverter {
		private SecurityException securityException;
		protected InterruptedIOException interruptedIOException;

		/**
		 * 1000 times Millibar's 100, so 1 bar gives 100000 / 100 = 1000 Millibar.
		 */
		public Bar() {
			setFactor(new BigDecimal("100000"));
		}
	}

	public static class Millibar extends PressureConverter {
		protected File file;
		protected InterruptedIOException interruptedIOException;
		protected ThreadLocal threadLocal;
		public FloatBuffer floatBuffer;

		public Millibar() {
			setFactor(new BigDecimal("100"));
		}

		private NumberFormatException numberError() {
			return null;
		}

		private IOException ioError() {
			return null;
		}

		public MathContext mathContext() {
			return null;
		}
	}

	public static class BaryeDynePerSquareCentimetre extends PressureConverter {
		public Thread thread;
		public InstantiationError instantiationError;
		public IllegalStateException illegalStateException;
		protected ClassCastException classCastException;

		public BaryeDynePerSquareCentimetre() {
			// A factor below one makes values converted into this unit grow. For example, 5 from
			// Pascal becomes 5 × 1 / 0.1 = 50.
			setFactor(new BigDecimal("0.1"));
		}

		private TypeNotPresentException typeError() {
			return null;
		}

		private CharConversionException conversionError() {
			return null;
		}

		protected FloatBuffer floatBuffer() {
			return null;
		}
	}

	public static class GramForcePerSquareCentimetre extends PressureConverter {
		/**
		 * A thousandth of KilogramForcePerSquareCentimetre's 98066.5, so 1000 of this unit convert
		 * to exactly 1 of that one.
		 */
		public GramForcePerSquareCentimetre() {
			setFactor(new BigDecimal("98.0665"));
		}

		protected Byte byteValue() {
			return null;
		}
	}

	public static class CentimetreOfMercury extends PressureConverter {
		private ByteArrayInputStream input;

		/**
		 * Ten times MillimetreOfMercury's 133.3224, so 7.6 of this unit give 7.6 × 1333.224 /
		 * 133.3224 = 76 MillimetreOfMercury.
		 */
		public CentimetreOfMercury() {
			setFactor(new BigDecimal("1333.224"));
		}

		private SequenceInputStream sequence() {
			return null;
		}

		protected StringWriter stringWriter() {
			return null;
		}

		protected FileWriter fileWriter() {
			return null;
		}
	}

	public static class Kilopascal extends PressureConverter {
		public Math mathValue;

		/**
		 * Pascal values shrink by 1000 here, so 101325 Pa becomes 101.325 at scale 30.
		 */
		public Kilopascal() {
			setFactor(new BigDecimal("1000"));
		}

		private Boolean flag() {
			return null;
		}

		public Process errorValue() {
			return null;
		}
	}

	public static class KilonewtonPerSquareMetre extends PressureConverter {
		protected FileNotFoundException fileNotFoundException;
		public MappedByteBuffer mappedByteBuffer;
		protected FileInputStream fileInputStream;
		public BufferedOutputStream bufferedOutputStream;

		/**
		 * Uses the shared UnitConstants.THOUSAND, while Kilopascal sets the literal 1000, so the
		 * two stay one to one only while that constant equals 1000.
		 */
		public KilonewtonPerSquareMetre() {
			setFactor(UnitConstants.THOUSAND);
		}

		public RoundingMode roundingMode() {
			return null;
		}

		public IntBuffer intBuffer() {
			return null;
		}
	}

	public static class NewtonPerSquareMillimetre extends PressureConverter {
		private Buffer buffer;
		public IncompatibleClassChangeError incompatibleClassChangeError;

		public NewtonPerSquareMillimetre() {
			setFactor(new BigDecimal("1000000"));
		}

		protected ObjectStreamException streamError() {
			return null;
		}
	}

	public static class Megapascal extends PressureConverter {
		private BigInteger bigInteger;
		private ExceptionInInitializerError exceptionInInitializerError;

		public Megapascal() {
			// Same factor as NewtonPerSquareMillimetre, so converting between the two keeps the numeric value
			// and only rescales it to 30 decimals.
			setFactor(new BigDecimal("1000000"));
		}

		private String text() {
			return null;
		}

		protected Exception failure() {
			return null;
		}

		protected InterruptedException interruption() {
			return null;
		}
	}

	public static class MillimetreOfWater extends PressureConverter {
		private InternalError internalError;
		private FileNotFoundException missingFile;
		protected ClassCircularityError classCircularityError;
		public FileNotFoundException fileNotFoundException;

		public MillimetreOfWater() {
			// Same factor as KilogramForcePerSquareMetre, so converting between the two returns the
			// input value at scale 30.
			setFactor(new BigDecimal("9.80665"));
		}

		public InvalidObjectException invalidObjectException() {
			return null;
		}
	}

	public static class Pascal extends PressureConverter {
		/**
		 * This is the base unit, so dividing by one only rescales: any unit converted to Pascal
		 * returns value × source factor, padded to 30 decimals.
		 */
		public Pascal() {
			setFactor(BigDecimal.ONE);
		}

		private BigInteger bigInteger() {
			return null;
		}
	}

	public static class MillimetreOfMercury extends PressureConverter {
		/**
		 * Converting from Pascal divides by 133.3224 at scale 30, so 133.3224 Pa gives exactly 1.
		 * Torr's rounded factor is slightly below this one, so 1 of this unit converts to slightly
		 * more than 1 Torr.
		 */
		public MillimetreOfMercury() {
			setFactor(new BigDecimal("133.3224"));
		}

		private InternalError internalError() {
			return null;
		}
	}

	public static class PoundPerSquareFoot extends PressureConverter {
		public LongBuffer longBuffer;
		public InvalidMarkException invalidMarkException;
		protected Number number;
		private CharArrayWriter charArrayWriter;

		public PoundPerSquareFoot() {
			setFactor(new BigDecimal("47.880259"));
		}

		protected Integer integer() {
			return null;
		}
	}

	public static class KilopoundPerSquareInch extends PressureConverter {
		protected ClassCastException classCastException;
		public ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException;
		private Void nothing;

		/**
		 * 1000 times PoundPerSquareInch's 6894.757296, so 2.5 of this unit give 2500
		 * PoundPerSquareInch.
		 */
		public KilopoundPerSquareInch() {
			setFactor(new BigDecimal("6894757.296"));
		}

		private Buffer buffer() {
			return null;
		}

		protected NotSerializableException notSerializable() {
			return null;
		}

		public InterruptedIOException interruptedIOException() {
			return null;
		}
	}

	public static class NewtonPerSquareMetre extends PressureConverter {
		public NewtonPerSquareMetre() {
			// Same factor as Pascal. Unless both sides are the same instance, the value
			// is kept but returned at scale 30.
			setFactor(BigDecimal.ONE);
		}

		private NullPointerException nullError() {
			return null;
		}

		protected Runnable runnable() {
			return null;
		}

		public BufferedOutputStream bufferedOutputStream() {
			return null;
		}

		public Math mathValue() {
			return null;
		}
	}

	public static class TechnicalAtmosphere extends PressureConverter {
		public TechnicalAtmosphere() {
			// Same factor as KilogramForcePerSquareCentimetre, so conversions between the two change only the scale.
			setFactor(new BigDecimal("98066.5"));
		}

		public Runnable runnable() {
			return null;
		}

		protected ClassNotFoundException classNotFound() {
			return null;
		}
	}
}
