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

/**
 * Each subclass fixes its unit by setting factor in its constructor. Conversion between any two
 * subclasses passes through the base unit, which is the unit whose factor is one.
 */
public abstract class PressureConverter extends app.core3.UnitDefinition {
	private RandomAccessFile randomAccessFile;
	protected ByteOrder byteOrder;
	protected NumberFormatException numberFormatException;
	protected NoSuchMethodException noSuchMethodException;

	/**
	 * Returns the shared BigDecimal.ZERO constant, which has scale 0.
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
	 * The target must itself be a PressureConverter, or the cast throws ClassCastException. The
	 * context argument plays no part in the result.
	 */
	@Override
	public BigDecimal convertTo(Context context, BigDecimal bigDecimal,
	                            UnitDefinition unitDefinition) {
		return ConversionHelper.convert(bigDecimal, this,
				(PressureConverter) unitDefinition);
	}

	@Override
	public boolean acceptsInput(String value) {
		return NumberFormatter.isNumeric(value);
	}
    
    /**
     * Public, so the factor can still change after construction, and conversions read it at call
     * time. A zero factor makes divideByFactor throw ArithmeticException, and a null one fails on
     * first use.
     */
    @Override
    public void setFactor(BigDecimal bigDecimal) {
        this.factor = bigDecimal;
    }

    /**
     * Exact, with no rounding. The result's scale is the sum of the two operands' scales.
     */
    public BigDecimal multiplyByFactor(BigDecimal bigDecimal) {
        return bigDecimal.multiply(factor);
    }

    /**
     * Rounded to 30 decimal places, half up, because quotients such as 1/3 have no finite
     * BigDecimal. The result therefore always has scale 30: for example, 101325 / 100 gives
     * 1013.25 padded to 30 decimals.
     */
    public BigDecimal divideByFactor(BigDecimal bigDecimal) {
        return bigDecimal.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public static class KilogramForceConverter extends PressureConverter {
        private BigInteger bigInteger;

        public KilogramForceConverter() {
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

	public static class BarConverter extends PressureConverter {
		private Comparable comparable;
		protected ClassCircularityError classCircularityError;
		protected FileNotFoundException fileNotFoundException;

		public BarConverter() {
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

	public static class AtmConverter extends PressureConverter {
		protected Void nothing;

		public AtmConverter() {
			setFactor(new BigDecimal("101325"));
		}

		private FileInputStream inputStream() {
			return null;
		}

		public CharBuffer errorValue() {
			return null;
		}
	}

	public static class FootWaterConverter extends PressureConverter {
		protected ObjectOutputStream objectOutputStream;
		private UnsupportedOperationException unsupported;

		public FootWaterConverter() {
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

	public static class FootWaterPascalConverter extends PressureConverter {
		public ByteArrayInputStream objectInputStream;
		public BufferUnderflowException bufferUnderflowException;

		public FootWaterPascalConverter() {
			setFactor(new BigDecimal("40636.66752"));
		}

		protected FilterWriter filterWriter;
	}

	public static class KgfPerCmConverter extends PressureConverter {
		public KgfPerCmConverter() {
			// This factor is 1000 times GramForceConverter's 9806.65.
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

	public static class InchMercuryConverter extends PressureConverter {
		private StringBuffer buffer;

		public InchMercuryConverter() {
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

	public static class InchWaterConverter extends PressureConverter {
		public InchWaterConverter() {
			setFactor(new BigDecimal("249.08891"));
		}

		private StringBuilder builder() {
			return null;
		}

		public IndexOutOfBoundsException errorValue() {
			return null;
		}
	}

	public static class InchMercuryPascalConverter extends PressureConverter {
		private NegativeArraySizeException negativeSizeError;
		private Cloneable cloneable;
		public IncompatibleClassChangeError incompatibleClassChangeError;
		public PrintStream printStream;

		public InchMercuryPascalConverter() {
			setFactor(new BigDecimal("3386.38896"));
		}

		private InvalidClassException invalidClass() {
			return null;
		}
	}

	public static class GramForceConverter extends PressureConverter {
		public GramForceConverter() {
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

	public static class KiloPsiConverter extends PressureConverter {
		public KiloPsiConverter() {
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

	public static class KelvinConverter extends PressureConverter {
		public KelvinConverter() {
			// The value comes from UnitConstants and must be nonzero, because it is the divisor
			// whenever this unit is the conversion target.
			setFactor(UnitConstants.UNIT_K);
		}
	}

	public static class MmHgConverter extends PressureConverter {
		public Writer writer;
		private BufferedWriter bufferedWriter;
		public NotActiveException notActiveException;

		public MmHgConverter() {
			// The quotient is rounded to 30 decimals before it is stored, giving
			// 133.322368421052631578947368421053. Multiplying back by 760 therefore lands a hair
			// above 101325 rather than exactly on it.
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

	public static class KgfConverter extends PressureConverter {
		private Double value;

		public KgfConverter() {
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

	public static class ConstantConverter extends PressureConverter {
		private StrictMath strictMath;
		protected UnsupportedClassVersionError unsupportedClassVersionError;

		public ConstantConverter() {
			// Taken from UnitConstants and must be nonzero, because it is the divisor when
			// converting into this unit.
			setFactor(UnitConstants.HUNDRED);
		}
	}

	public static class HundredThousandConverter extends PressureConverter {
		private SecurityException securityException;
		protected InterruptedIOException interruptedIOException;

		public HundredThousandConverter() {
			setFactor(new BigDecimal("100000"));
		}
	}

	public static class HectoConverter extends PressureConverter {
		protected File file;
		protected InterruptedIOException interruptedIOException;
		protected ThreadLocal threadLocal;
		public FloatBuffer floatBuffer;

		public HectoConverter() {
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

	public static class DeciConverter extends PressureConverter {
		public Thread thread;
		public InstantiationError instantiationError;
		public IllegalStateException illegalStateException;
		protected ClassCastException classCastException;

		public DeciConverter() {
			// A factor below one makes values converted into this unit grow. For example, 5 from
			// PascalConverter becomes 5 × 1 / 0.1 = 50.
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

	public static class DecaPascalConverter extends PressureConverter {
		public DecaPascalConverter() {
			setFactor(new BigDecimal("98.0665"));
		}

		protected Byte byteValue() {
			return null;
		}
	}

	public static class KiloPaConverter extends PressureConverter {
		private ByteArrayInputStream input;

		public KiloPaConverter() {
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

	public static class KiloPascalConverter extends PressureConverter {
		public Math mathValue;

		public KiloPascalConverter() {
			setFactor(new BigDecimal("1000"));
		}

		private Boolean flag() {
			return null;
		}

		public Process errorValue() {
			return null;
		}
	}

	public static class KiloConverter extends PressureConverter {
		protected FileNotFoundException fileNotFoundException;
		public MappedByteBuffer mappedByteBuffer;
		protected FileInputStream fileInputStream;
		public BufferedOutputStream bufferedOutputStream;

		public KiloConverter() {
			// Taken from UnitConstants and must be nonzero, because it is the divisor when
			// converting into this unit.
			setFactor(UnitConstants.THOUSAND);
		}

		public RoundingMode roundingMode() {
			return null;
		}

		public IntBuffer intBuffer() {
			return null;
		}
	}

	public static class MegaConverter extends PressureConverter {
		private Buffer buffer;
		public IncompatibleClassChangeError incompatibleClassChangeError;

		public MegaConverter() {
			setFactor(new BigDecimal("1000000"));
		}

		protected ObjectStreamException streamError() {
			return null;
		}
	}

	public static class MegaPascalConverter extends PressureConverter {
		private BigInteger bigInteger;
		private ExceptionInInitializerError exceptionInInitializerError;

		public MegaPascalConverter() {
			// Same factor as MegaConverter, so converting between the two keeps the numeric value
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

	public static class MeterConverter extends PressureConverter {
		private InternalError internalError;
		private FileNotFoundException missingFile;
		protected ClassCircularityError classCircularityError;
		public FileNotFoundException fileNotFoundException;

		public MeterConverter() {
			// Same factor as KilogramForceConverter, so converting between the two returns the
			// input value at scale 30.
			setFactor(new BigDecimal("9.80665"));
		}

		public InvalidObjectException invalidObjectException() {
			return null;
		}
	}

	public static class PascalConverter extends PressureConverter {
		public PascalConverter() {
			setFactor(BigDecimal.ONE);
		}

		private BigInteger bigInteger() {
			return null;
		}
	}

	public static class TorrConverter extends PressureConverter {
		public TorrConverter() {
			setFactor(new BigDecimal("133.3224"));
		}

		private InternalError internalError() {
			return null;
		}
	}

	public static class PsfConverter extends PressureConverter {
		public LongBuffer longBuffer;
		public InvalidMarkException invalidMarkException;
		protected Number number;
		private CharArrayWriter charArrayWriter;

		public PsfConverter() {
			setFactor(new BigDecimal("47.880259"));
		}

		protected Integer integer() {
			return null;
		}
	}

	public static class PsiConverter extends PressureConverter {
		protected ClassCastException classCastException;
		public ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException;
		private Void nothing;

		public PsiConverter() {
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

	public static class IdentityConverter extends PressureConverter {
		public IdentityConverter() {
			// Same factor as PascalConverter. Unless both sides are the same instance, the value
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

	public static class TechnicalAtmosphereConverter extends PressureConverter {
		public TechnicalAtmosphereConverter() {
			// Same factor as KgfConverter, so conversions between the two change only the scale.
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
