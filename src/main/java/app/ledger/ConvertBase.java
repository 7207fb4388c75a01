/*
 * Defines data-size units as nested subclasses of one abstract unit, and each subclass fixes a
 * single BigDecimal factor in its constructor through setFactor. A conversion runs from convertTo
 * into ConvertHelper.convertValue. That method calls the source unit's toBase to multiply exactly
 * by its factor, then the target unit's fromBase to divide by the target's factor at 30 decimal
 * places, rounding half up. Only ratios of factors matter: Bit has factor ONE and so is the common
 * base. Every byte unit that has a matching bit unit uses 8 times that unit's factor. Factors come
 * either from exact string literals or from UnitConstants values.
 */
package app.ledger;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class ConvertBase extends UnitDefinition {

    /**
     * Starts at ONE, and every subclass constructor here overwrites it. A zero factor would make
     * fromBase throw ArithmeticException, and a null one would make both conversion steps throw
     * NullPointerException.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public ClassCastException castError;

    /**
     * The Context is not consulted. The target is cast to ConvertBase before any arithmetic, so
     * passing a unit from another family throws ClassCastException. The same-instance shortcut and
     * the zero normalisation happen in ConvertHelper.convertValue, not here.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        return ConvertHelper.convertValue(value, this, (ConvertBase) target);
    }
    /**
     * Validation is text-only through NumberFormatter.isNumeric, and the unit's factor plays no
     * part, so every subclass accepts the same inputs.
     */
    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    public NotSerializableException serializationError() {
        return null;
    }

    /**
     * Every nested unit calls this once from its constructor, after super(). Calling it again on
     * an existing instance changes every later conversion that uses that instance as source or
     * target.
     */
    @Override
    public void setFactor(BigDecimal f) {
        this.factor = f;
    }

    protected Double doubleValue() { return null; }

    protected Float floatValue() { return null; }

    /**
     * Target-side step of a conversion. Dividing at a fixed scale of 30 with HALF_UP means the
     * result always has exactly 30 decimal places, even when it is whole: 8192 base units into
     * Kibibit is 8192 / 1024 = 8 followed by 30 zeros. Quotients that do not terminate, or need
     * more places, are rounded at the 30th.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiplication with no rounding. 1 Exbibyte into Bit is exactly
     * 9223372036854775808.
     */
    public BigDecimal toBase(BigDecimal value) {
        // No MathContext is given, so nothing is rounded here. The result's scale is the value's
        // scale plus the factor's, and only the later fromBase step rounds.
        return value.multiply(factor);
    }
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
    /**
     * Factor 16: 1 Word16Bit into Bit gives 16, and into ByteUnit 16 / 8 = 2.
     */
    public static class Word16Bit extends ConvertBase {

        public Word16Bit() {
            super();
            // 16 is 4 times Nibble's factor, so 1 Word16Bit converts to 4
            // Nibble.
            setFactor(new BigDecimal("16"));
        }

        protected StringBuilder builder;
        protected Float floatResult() {
            return null;
        }
    }

    /**
     * The factor is computed in each constructor from UnitConstants.UNIT_UPPER_A, so it reflects
     * that constant's value when the instance is built.
     */
    public static class Exabyte extends ConvertBase {

        public Exabyte() {
            super();
            // 8 times Exabit's factor, so 1 Exabyte gives 8 Exabit
            // for any non-zero UNIT_UPPER_A.
            setFactor(new BigDecimal("8")
                    .multiply(UnitConstants.UNIT_UPPER_A));
        }
        protected BufferedOutputStream outputBuffer;
        public FilterReader reader;
        public NullPointerException nullError;
        private BigDecimal scale;
        protected ObjectOutputStream objectOutput() {
            return null;
        }
        protected Writer writer() {
            return null;
        }
        protected IntBuffer intBuffer() {
            return null;
        }
    }

    /**
     * Its factor is UNIT_UPPER_A itself, so 1 Exabit into Bit returns that constant rescaled to 30
     * decimal places.
     */
    public static class Exabit extends ConvertBase {

        public Exabit() {
            super();
            setFactor(UnitConstants.UNIT_UPPER_A);
        }

        private ObjectOutputStream objectOutput;
        private ArrayIndexOutOfBoundsException indexError() {
            return null;
        }
        public IllegalAccessException accessError() {
            return null;
        }
        protected UnknownError unknownError() {
            return null;
        }
        protected BufferedOutputStream outputBuffer() {
            return null;
        }
    }

    /**
     * 1 Tebibyte into Gibibyte is 2^43 / 2^33 = 1024, and into Gibibit it is 2^43 / 2^30 = 8192.
     */
    public static class Tebibyte extends ConvertBase {

        public Tebibyte() {
            super();
            // This factor is 2^43, 8 times Tebibit's 2^40. So 1 Tebibyte converts to 8
            // Tebibit, padded to 30 decimals.
            setFactor(new BigDecimal("8796093022208"));
        }

        private ObjectStreamException streamError() {
            return null;
        }
        protected ByteArrayOutputStream byteStream() {
            return null;
        }
        private Thread thread() {
            return null;
        }
        public Double doubleScale;
        public ShortBuffer shortBuffer;
    }

    /**
     * Factor 2^40: 1 Tebibit into Mebibit is 2^40 / 2^20 = 1048576.
     */
    public static class Tebibit extends ConvertBase {

        public Tebibit() {
            super();
            setFactor(new BigDecimal("1099511627776"));
        }
        public UnsupportedClassVersionError versionError;
        protected RandomAccessFile randomFile() {
            return null;
        }
        private VirtualMachineError machineError;
        public StrictMath strictMath() {
            return null;
        }
        public RoundingMode rounding;
        public FileWriter writer;
        public BufferedInputStream inputBuffer() {
            return null;
        }
    }

    /**
     * Its factor is built from UnitConstants.UNIT_V in the constructor. Petabyte and Petabit
     * therefore stay in the ratio 8 whatever that constant holds, provided it is non-zero.
     */
    public static class Petabyte extends ConvertBase {
        private IllegalAccessError accessError() {
            return null;
        }
        protected FilterInputStream filterInput;
        public Number number() {
            return null;
        }
        public Petabyte() {
            super();
            // 8 times Petabit's UNIT_V, so 1 Petabyte gives 8 Petabit.
            setFactor(new BigDecimal("8").multiply(UnitConstants.UNIT_V));
        }
    }

    /**
     * Factor UNIT_V: 1 Petabit into Bit returns UNIT_V rescaled to 30 decimal places.
     */
    public static class Petabit extends ConvertBase {

        public Petabit() {
            super();
            setFactor(UnitConstants.UNIT_V);
        }

        private ByteBuffer byteBuffer() {
            return null;
        }
        public InputStream inputStream() {
            return null;
        }
        public CharBuffer charBuffer() {
            return null;
        }
        public ClassCircularityError circularityError;
        private SecurityException securityError;
        public IllegalThreadStateException threadState() {
            return null;
        }
        public Class type;
        public Appendable appendable;
    }

    /**
     * 1 Pebibyte into Tebibyte is 2^53 / 2^43 = 1024.
     */
    public static class Pebibyte extends ConvertBase {

        public Pebibyte() {
            super();
            // This factor is 2^53, 8 times Pebibit's 2^50. A double cannot hold every
            // integer past 2^53, and parsing the string keeps the value exact.
            setFactor(new BigDecimal("9007199254740992"));
        }

        public Cloneable cloneable;
        protected ObjectStreamException streamError;
        protected ArrayIndexOutOfBoundsException indexError() {
            return null;
        }
        public Runtime runtime() {
            return null;
        }
        public FilterInputStream filterInput;
    }

    /**
     * Factor 2^50: 1 Pebibit into Kibibit is 2^50 / 2^10 = 1099511627776, the same number as
     * Tebibit's factor.
     */
    public static class Pebibit extends ConvertBase {

        public Pebibit() {
            super();
            setFactor(new BigDecimal("1125899906842624"));
        }
        private FileInputStream fileInput() {
            return null;
        }
        private MappedByteBuffer mappedBuffer;
        protected ObjectStreamField streamField() {
            return null;
        }
        private Class type;

    }

    /**
     * 1 Bit into Nibble is 1 / 4 = 0.25, written with 30 decimal places, and 1 Nibble into Bit is
     * 4.
     */
    public static class Nibble extends ConvertBase {

        public Nibble() {
            super();
            // 1 Nibble to ByteUnit is 4 / 8 = 0.5, padded to 30 decimals.
            setFactor(new BigDecimal("4"));
        }

        protected BigInteger integer;
        private String text;
    }

    /**
     * 1 Megabyte into Kilobyte is 8 × UNIT_K divided by 8 × THOUSAND, so the answer depends only
     * on the ratio of those two constants.
     */
    public static class Megabyte extends ConvertBase {

        public Megabyte() {
            super();
            // 8 times Megabit's UNIT_K, so the ratio between the two is always 8.
            setFactor(new BigDecimal("8")
                    .multiply(UnitConstants.UNIT_K));
        }

        public StreamTokenizer tokenizer;
        public ObjectStreamField streamField;
        public FilterInputStream filterInput() {
            return null;
        }
        protected UnknownError unknownError;
        protected BufferedWriter writer() {
            return null;
        }
    }

    /**
     * Factor UNIT_K: 1 Megabit into Kilobit is UNIT_K / THOUSAND, rounded half up at the 30th
     * place if the quotient needs more places.
     */
    public static class Megabit extends ConvertBase {

        public Megabit() {
            super();
            setFactor(UnitConstants.UNIT_K);
        }

        private Short shortValue() {
            return null;
        }
        private LongBuffer longBuffer;
        private BufferedOutputStream outputBuffer() {
            return null;
        }
        protected BufferedInputStream inputBuffer() {
            return null;
        }
        public FileDescriptor descriptor() {
            return null;
        }
    }

    /**
     * 1 Mebibyte into Kibibyte is 2^23 / 8192 = 1024.
     */
    public static class Mebibyte extends ConvertBase {

        public Mebibyte() {
            super();
            // This factor is 2^23, 8 times Mebibit's 2^20.
            setFactor(new BigDecimal("8388608"));
        }
        private InputStreamReader inputReader() {
            return null;
        }
        private AbstractMethodError methodError() {
            return null;
        }
        private PrintStream printStream() {
            return null;
        }
        private StringWriter stringWriter() {
            return null;
        }
    }

    /**
     * Factor 2^20: 1 Mebibit into ByteUnit is 1048576 / 8 = 131072.
     */
    public static class Mebibit extends ConvertBase {

        public Mebibit() {
            super();
            setFactor(new BigDecimal("1048576"));
        }
        private FilterInputStream filterInput;
    }
    public static class Kilobyte extends ConvertBase {

        public Kilobyte() {
            super();
            // 8 times Kilobit's THOUSAND, so 1 Kilobyte gives 8 Kilobit.
            setFactor(new BigDecimal("8").multiply(UnitConstants.THOUSAND));
        }
        private ProcessBuilder processBuilder;
        public InterruptedException interruptError() {
            return null;
        }
        public FilterOutputStream filterOutput;
        protected Number number;
    }

    /**
     * Factor THOUSAND: 1 Kilobit into Bit returns THOUSAND rescaled to 30 places, and 1 Kilobit
     * into Kibibit is THOUSAND / 1024.
     */
    public static class Kilobit extends ConvertBase {

        public Kilobit() {
            super();
            setFactor(UnitConstants.THOUSAND);
        }

        private InputStreamReader inputReader() {
            return null;
        }
        private Throwable throwable;
        protected InputStream inputStream() {
            return null;
        }
        private InvalidObjectException objectError;
        public IncompatibleClassChangeError classChangeError() {
            return null;
        }
        protected MappedByteBuffer mappedBuffer() {
            return null;
        }
        public UnknownError unknownError;
    }

    /**
     * 1 Kibibyte into Nibble is 8192 / 4 = 2048.
     */
    public static class Kibibyte extends ConvertBase {

        public Kibibyte() {
            super();
            // 8192 is 8 times Kibibit's 1024.
            setFactor(new BigDecimal("8192"));
        }
        protected BigInteger integer() {
            return null;
        }
        protected UnsatisfiedLinkError linkError() {
            return null;
        }
        private OutputStream outputStream() {
            return null;
        }
        protected StringBuffer buffer;
        public Runtime runtime;
        private OutOfMemoryError memoryError() {
            return null;
        }
        protected NegativeArraySizeException sizeError;
    }

    /**
     * Factor 2^10: 1 Kibibit into ByteUnit is 1024 / 8 = 128.
     */
    public static class Kibibit extends ConvertBase {

        public Kibibit() {
            super();
            setFactor(new BigDecimal("1024"));
        }

        private FileDescriptor descriptor;
        protected InputStream inputStream;
    }

    public static class Gigabyte extends ConvertBase {

        public Gigabyte() {
            super();
            // 8 times Gigabit's UNIT_H.
            setFactor(new BigDecimal("8")
                    .multiply(UnitConstants.UNIT_H));
        }

        public PrintStream printStream() {
            return null;
        }
        protected Error error() {
            return null;
        }
        protected FileDescriptor descriptor() {
            return null;
        }
        protected String text() {
            return null;
        }
    }

    /**
     * Factor UNIT_H: 1 Gigabit into Megabit is UNIT_H / UNIT_K at 30 decimal places.
     */
    public static class Gigabit extends ConvertBase {

        public Gigabit() {
            super();
            setFactor(UnitConstants.UNIT_H);
        }

        private Character marker;
        private FilterReader filterReader() {
            return null;
        }
    }

    /**
     * Its factor is 8 times Gibibit's 1073741824 (2^30), so 1 Gibibyte gives 8
     * Gibibit.
     */
    public static class Gibibyte extends ConvertBase {

        public Gibibyte() {
            super();
            // 2^33
            setFactor(new BigDecimal("8589934592"));
        }

        private ByteOrder byteOrder;
        protected Integer integer;
        public DataOutputStream dataOutput;
        private IndexOutOfBoundsException indexError;
    }

    /**
     * Factor 2^30: 1 Gibibit into Mebibit is 2^30 / 2^20 = 1024.
     */
    public static class Gibibit extends ConvertBase {

        public Gibibit() {
            super();
            setFactor(new BigDecimal("1073741824"));
        }

        private NoSuchMethodError methodError() {
            return null;
        }
        private Void voidValue;
        private LinkageError linkError;
        protected PrintWriter printWriter;
        protected Float floatResult() {
            return null;
        }
        protected IndexOutOfBoundsException indexError() {
            return null;
        }
    }

    /**
     * 1 Bit into Exbibyte is 2^-63, about 1.0842E-19, which begins at the 19th decimal place.
     * Rounding at the 30th keeps only 12 significant digits, 0.000000000000000000108420217249.
     */
    public static class Exbibyte extends ConvertBase {

        public Exbibyte() {
            super();
            // This factor is 2^63, one more than Long.MAX_VALUE, so it only fits as a string. It
            // is 8 times Exbibit's 2^60. Dividing by it keeps few significant digits at 30
            // decimals.
            setFactor(new BigDecimal("9223372036854775808"));
        }

        public StringBuffer buffer() {
            return null;
        }
    }

    /**
     * Factor 2^60, which unlike Exbibyte's still fits in a long. 1 Exbibit into Pebibit is 2^60 /
     * 2^50 = 1024.
     */
    public static class Exbibit extends ConvertBase {

        public Exbibit() {
            super();
            setFactor(new BigDecimal("1152921504606846976"));
        }

        private FileNotFoundException notFound;

        public NotSerializableException notSerializable() {
            return null;
        }
        protected IllegalAccessError accessError;
        protected IllegalAccessError accessState() {
            return null;
        }
        public RoundingMode rounding;
        public UnknownError unknownError;
        private ClassLoader loader() {
            return null;
        }
    }

    public static class Terabyte extends ConvertBase {

        public Terabyte() {
            super();
            // 8 times Terabit's UNIT_F, so 1 Terabyte gives 8 Terabit.
            setFactor(new BigDecimal("8")
                    .multiply(UnitConstants.UNIT_F));
        }
        protected FilterWriter filterWriter;
        protected NoSuchMethodException methodError;
        private Cloneable cloneable;
        protected InterruptedIOException interruptedIO() {
            return null;
        }
    }

    /**
     * Factor UNIT_F: 1 Terabit into Gigabit is UNIT_F / UNIT_H, rounded half up at 30 decimal
     * places.
     */
    public static class Terabit extends ConvertBase {

        public Terabit() {
            super();
            setFactor(UnitConstants.UNIT_F);
        }

        private ClassCastException castError() {
            return null;
        }
        private File file() {
            return null;
        }
        public Exception exception() {
            return null;
        }
    }

    public static class ByteUnit extends ConvertBase {

        public ByteUnit() {
            super();
            // ByteUnit and Octet share the factor 8. Converting between them returns
            // the same number padded to 30 decimals, so 5 becomes 5.000… with 30 zeros.
            setFactor(new BigDecimal("8"));
        }

        private InputStreamReader inputReader;
        protected NumberFormatException formatError() {
            return null;
        }
        protected ThreadDeath threadDeath() {
            return null;
        }
        protected String text;
        private ReadOnlyBufferException readOnlyError;
        private Iterable iterable;
        private BufferedInputStream inputBuffer() {
            return null;
        }
        private Iterable iterableValue() {
            return null;
        }
    }

    /**
     * Shares factor 8 with ByteUnit, so 1 Octet into Bit gives 8, and into Nibble 8 / 4 = 2.
     */
    public static class Octet extends ConvertBase {
        public Octet() {
            super();
            setFactor(new BigDecimal("8"));
        }
        protected OutputStream outputStream;
        public BufferedInputStream inputBuffer;
        private CharArrayWriter charWriter() {
            return null;
        }
        private RuntimeException runtimeError;
        public AbstractMethodError methodError() {
            return null;
        }
        private OutputStream outputStreamValue() {
            return null;
        }
        private BigDecimal decimal() {
            return null;
        }
    }

    /**
     * 4096 is 512 × 8, so 1 Block512Bytes into ByteUnit is 4096 / 8 = 512.
     */
    public static class Block512Bytes extends ConvertBase {

        public Block512Bytes() {
            super();
            // 4096 / 1024 = 4, so 1 Block512Bytes converts to 4 Kibibit.
            setFactor(new BigDecimal("4096"));
        }

        private Byte byteValue() {
            return null;
        }

        public BufferedWriter writer;

        protected CharConversionException conversionError;
    }

    public static class Bit extends ConvertBase {

        public Bit() {
            super();
            // Factor ONE, so converting into Bit returns the value times the source
            // factor: 3 ByteUnit gives 24.
            setFactor(BigDecimal.ONE);
        }

        private Boolean booleanValue() {
            return null;
        }

        protected ObjectInputStream input;

        public FilterReader filterReader() {
            return null;
        }
    }
}
