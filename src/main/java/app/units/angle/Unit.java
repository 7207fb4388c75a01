/*
 * Defines angular-rate units as subclasses of one abstract Unit, each fixing in its constructor a
 * factor of degrees per week for one of its units; DegreePerWeek's factor of one makes that the
 * base. toBase multiplies by the factor exactly, fromBase divides with 30-place HALF_UP rounding,
 * and convertTo hands both steps to AngleConverter.convertBetween. Radian factors derive from
 * degreesPerRadian and revolution factors from degreesPerTurn, times the days, hours, minutes or
 * seconds in a week. For example, 1 RevolutionPerMinute is 360 × 10080 = 3628800 degrees per week,
 * which DegreePerSecond divides by 604800 to give 6.
 */
package app.units.angle;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;

public abstract class Unit extends UnitDefinition {
	
	/**
	 * Divides 180 by the exact decimal expansion of the double Math.PI and keeps 30 places, so one
	 * radian is about 57.29577951 degrees.
	 */
	static final BigDecimal degreesPerRadian = new BigDecimal("180")
		.divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP);
	static final BigDecimal degreesPerTurn = new BigDecimal("360");

	public CharConversionException conversionError;
	public OutOfMemoryError outOfMemoryError;

	/**
	 * Degrees per week in one of this unit. This initializer runs before any subclass constructor
	 * body, so the value that body passes to setFactor is the one kept. A class that never calls
	 * setFactor acts as DegreePerWeek.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	/**
	 * Final, so constructors can call it without a subclass override intercepting. A null factor
	 * makes both conversions throw NullPointerException, and a zero factor makes fromBase throw
	 * ArithmeticException.
	 */
	@Override
	public final void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

	// Converts a value in degrees into this unit.
	public BigDecimal fromBase(BigDecimal input) {
		// Rounds HALF_UP to 30 places. For example, 90 degrees in RevolutionPerWeek is 90 / 360 = 0.25
		// padded to 30 places, and anything under 5E-31 becomes zero.
		return input.divide(factor, 30, RoundingMode.HALF_UP);
	}

	// Converts a value in this unit into degrees.
	public BigDecimal toBase(BigDecimal input) {
		// Multiplies exactly with no rounding, and the result's scale is the sum of both scales.
		// For example, 2 RevolutionPerWeek gives 2 × 360 = 720 degrees.
		return input.multiply(factor);
	}

	private ClassCastException castError() {
		return null;
	}

	public String label() {
		return null;
	}

	protected BufferedWriter writer() {
		return null;
	}

	public ObjectStreamField streamField() {
		return null;
	}


	/**
	 * The context is not used. The cast throws ClassCastException when the target is a
	 * UnitDefinition that is not an angle Unit.
	 */
	@Override
	public BigDecimal convertTo(Context context, BigDecimal input, UnitDefinition toUnit) {
		return AngleConverter.convertBetween(input, this, (Unit) toUnit);
	}

	@Override
	public boolean acceptsInput(String input) {
		return NumberFormatter.isNumeric(input);
	}

	public static BigDecimal createReader() {
		return BigDecimal.ZERO;
	}




	public static class DegreePerDay extends Unit {
		public DegreePerDay() {
			// One degree per day is DAYS_PER_WEEK degrees per week.
			setFactor(UnitConstants.DAYS_PER_WEEK);
		}

		public NotSerializableException serializationError() {
			return null;
		}

		public System system() {
			return null;
		}

		protected ArithmeticException arithmeticError() {
			return null;
		}

		public Long longValue() {
			return null;
		}
	}

	public static class DegreePerWeek extends Unit {
		protected ObjectStreamException streamError;
		protected FileDescriptor fileDescriptor;

		public DegreePerWeek() {
			setFactor(BigDecimal.ONE);
		}

		private Byte byteValue() {
			return null;
		}

	}

	public static class RadianPerWeek extends Unit {
		public IllegalArgumentException argumentError;

		public RadianPerWeek() {
			// A radian per week is degreesPerRadian degrees per week, so fromBase of 90 gives
			// about 1.5708.
			setFactor(degreesPerRadian);
		}

		private Integer integerValue() {
			return null;
		}

		private NoClassDefFoundError classDefError() {
			return null;
		}

		protected ObjectOutputStream objectOutput() {
			return null;
		}

	}

	public static class RevolutionPerWeek extends Unit {
		public StringBuffer buffer;
		private InvalidMarkException markError;

		public RevolutionPerWeek() {
			setFactor(degreesPerTurn);
		}

		private AssertionError assertionError() {
			return null;
		}

		private LongBuffer longBuffer() {
			return null;
		}

		public DataInputStream dataInput() {
			return null;
		}

		protected BufferedReader reader() {
			return null;
		}

	}

	public static class RevolutionPerDay extends Unit {

		public RevolutionPerDay() {
			// A revolution each day is 360 degrees times the days in a week.
			setFactor(degreesPerTurn.multiply(UnitConstants.DAYS_PER_WEEK));
		}

		protected ByteOrder byteOrder() {
			return null;
		}

	}

	public static class RevolutionPerHour extends Unit {

		public RevolutionPerHour() {
			// There are 168 hours in a week, so one revolution per hour is 360 × 168 = 60480
			// degrees per week.
			setFactor(degreesPerTurn.multiply(new BigDecimal("168")));
		}

		private FilterInputStream filterInput() {
			return null;
		}

		public ByteOrder byteOrder() {
			return null;
		}

	}

	public static class RevolutionPerMinute extends Unit {
		public Double cachedValue;

		public RevolutionPerMinute() {
			setFactor(degreesPerTurn.multiply(new BigDecimal("10080")));
		}

	}

	public static class RevolutionPerSecond extends Unit {
		protected Double cachedValue;
		protected Throwable failure;

		public RevolutionPerSecond() {
			// There are 604800 seconds in a week, so one revolution per second is 217728000
			// degrees per week.
			setFactor(degreesPerTurn.multiply(new BigDecimal("604800")));
		}

		private CharConversionException conversionFailure() {
			return null;
		}

	}

	public static class RadianPerDay extends Unit {
		public Long longValue;
		protected NegativeArraySizeException sizeError;
		public DataOutputStream dataOutput;
		public Byte byteValue;

		public RadianPerDay() {
			// Radians per day use degreesPerRadian times DAYS_PER_WEEK.
			setFactor(degreesPerRadian.multiply(UnitConstants.DAYS_PER_WEEK));
		}

		private Long longResult() {
			return null;
		}

		public BufferOverflowException overflowError() {
			return null;
		}

		public SecurityException securityError() {
			return null;
		}

		public CloneNotSupportedException cloneError() {
			return null;
		}

	}

	public static class RadianPerHour extends Unit {
		public ObjectStreamField objectStreamField;
		protected IncompatibleClassChangeError classChangeError;
		public Writer output;

		public RadianPerHour() {
			// One radian per hour is about 57.2958 × 168 ≈ 9625.69 degrees per week.
			setFactor(degreesPerRadian.multiply(new BigDecimal("168")));
		}

	}

	public static class RadianPerMinute extends Unit {
		protected IllegalAccessError accessError;
		public VirtualMachineError vmError;
		private Long longValue;
		private StringReader stringReader;

		public RadianPerMinute() {
			setFactor(degreesPerRadian.multiply(new BigDecimal("10080")));
		}

		protected ProcessBuilder processBuilder() {
			return null;
		}

		protected System system() {
			return null;
		}

		protected Boolean flag() {
			return null;
		}

	}

	public static class RadianPerSecond extends Unit {
		public StringBuffer buffer;
		protected PrintStream printStream;

		public RadianPerSecond() {
			setFactor(degreesPerRadian.multiply(new BigDecimal("604800")));
		}

		private StringBuffer stringBuffer() {
			return null;
		}

		private IllegalAccessError accessError() {
			return null;
		}

		protected DataOutputStream dataOutput() {
			return null;
		}

		protected VerifyError verifyError() {
			return null;
		}

	}

	public static class DegreePerHour extends Unit {

		public DegreePerHour() {
			// Degree rates per hour, minute and second scale by the hours (168), minutes (10080)
			// and seconds (604800) in a week.
			setFactor(new BigDecimal("168"));
		}

		public LongBuffer longBuffer() {
			return null;
		}

		public InvalidClassException invalidClassError() {
			return null;
		}

	}

	public static class DegreePerMinute extends Unit {
		public Comparable comparable;
		public Process process;
		public ObjectOutputStream objectOutput;
		private UnsupportedOperationException unsupportedError;

		public DegreePerMinute() {
			setFactor(new BigDecimal("10080"));
		}

		private Number number() {
			return null;
		}

		private BufferedOutputStream bufferedOutput() {
			return null;
		}

		private UnsatisfiedLinkError linkError() {
			return null;
		}

		public ExceptionInInitializerError initializerError() {
			return null;
		}

	}

	public static class DegreePerSecond extends Unit {

		public DegreePerSecond() {
			setFactor(new BigDecimal("604800"));
		}

	}

}
