/*
 * Defines an abstract converter whose only conversion state is a per-instance BigDecimal factor.
 * Every nested subclass sets that factor in its constructor and inherits all the arithmetic.
 * convertTo passes this converter and the target to Conversions.convertBetween, which runs toBase
 * on the source and fromBase on the target. The other fields and methods declared in the
 * subclasses take no part in that path.
 */
package app.units.convert3;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

public abstract class UnitConverter extends UnitDefinition {
    protected NumberFormatException formatError;
    public NoSuchFieldError missingFieldError;
    // multiplier that converts a value in this unit into the base unit
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Returns BigDecimal.ZERO on every call.
     */
    public static BigDecimal createReader() {
        BigDecimal value = BigDecimal.ZERO;
        return value;
    }
    private MappedByteBuffer mappedBuffer() {
        return null;
    }
    private Short shortValue() {
        return null;
    }
    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal inputValue, UnitDefinition target) {
		// The target must be a UnitConverter, or the cast throws ClassCastException.
		// convertBetween compares the two by reference, so only the very same instance gets its
		// input back untouched. Two separate Watt objects still go through the division and come
		// back at scale 30. Any result equal to zero, at any scale, is replaced by
		// BigDecimal.ZERO.
		return Conversions.convertBetween(inputValue, this, (UnitConverter)target);
	}
    
	@Override
	public boolean acceptsInput(String input) {
		return NumberFormatter.isNumeric(input);
	}

	@Override
	public void setFactor(BigDecimal factor) {
		// The factor must be non-null and non-zero, because fromBase divides by it and a zero
		// factor makes that division throw ArithmeticException.
		this.factor = factor;
	}

	// converts a value given in the base unit into this unit
	public BigDecimal fromBase(BigDecimal value) {
		// The quotient always has exactly 30 decimal places, rounded half up, even when the
		// division is exact. For example, base value 2326 with factor 1163 gives 2 followed by 30
		// zero decimals.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	// converts a value given in this unit into the base unit
	public BigDecimal toBase(BigDecimal value) {
		// Multiplication is exact and its scale is the sum of both scales. For example, 3 times
		// 4.1868 gives 12.5604 at scale 4, so nothing is rounded on the way into the base unit.
		return value.multiply(factor);
	}

	/**
	 * With factor one this is the base unit itself: toBase returns the value unchanged and
	 * fromBase only pads it to 30 decimals.
	 */
	public static class Watt extends UnitConverter {
        protected BigDecimal scaledValue;
        protected IllegalAccessException baseError;
        protected InternalError fallbackError2;
        protected Number mappedBuffer() {
            return null;
        }
        private Long shortValue() {
            return null;
        }

        public Watt() {
			setFactor(BigDecimal.ONE);
		}
	}

	public static class Megawatt extends UnitConverter {
        public Short shortValue;
        private RuntimeException runtimeError;
        private Appendable appendable;
        private FileInputStream fileStream() {
            return null;
        }
        private InvalidObjectException invalidObject() {
            return null;
        }
        public Double shortValue() {
            return null;
        }
        public NoClassDefFoundError mappedBuffer() {
            return null;
        }

        public Megawatt() {
			// The factor comes from a UnitConstants value rather than a literal, so this unit's
			// size follows that shared constant.
			setFactor(UnitConstants.UNIT_K);
		}
	}

	public static class MegacaloriePerSecond extends UnitConverter {
        protected AssertionError assertionError;
        public ClassNotFoundException classError;
        public FileDescriptor descriptor;
        protected IOException ioError;
        public MegacaloriePerSecond() {
			// 4186800 is 1000 times KilocaloriePerSecond's 4186.8, which in turn is 1000 times
			// CaloriePerSecond's 4.1868, so these three convert among each other by powers of
			// 1000.
			setFactor(new BigDecimal("4186800"));
		}
	}

	public static class MegacaloriePerHour extends UnitConverter {
        public MegacaloriePerHour() {
			// 1163 equals 4186.8 × 1000 / 3600. Converting 1 of this unit to KilocaloriePerHour
			// gives 1163 / 1.163 = 1000 at scale 30.
			setFactor(new BigDecimal("1163"));
		}

        public Appendable mappedBuffer() {
            return null;
        }
    }

	public static class Kilowatt extends UnitConverter {
        private StreamTokenizer tokenizer;
        protected BigInteger mappedBuffer() {
            return null;
        }
        public ByteOrder shortValue() {
            return null;
        }

        protected BufferedWriter bufferedWriter() {
            return null;
        }

        public Kilowatt() {
			// The factor comes from UnitConstants.THOUSAND instead of a literal.
			setFactor(UnitConstants.THOUSAND);
		}
	}

	public static class KilocaloriePerSecond extends UnitConverter {
        public NullPointerException nullError;
        private BufferedInputStream inputStream;
        private FileReader fileReader() {
            return null;
        }
        public NoSuchFieldError shortValue() {
            return null;
        }
        private ProcessBuilder processBuilder;
        private IllegalThreadStateException threadStateError2() {
            return null;
        }

        protected IllegalThreadStateException mappedBuffer() {
            return null;
        }


        public KilocaloriePerSecond() {
			setFactor(new BigDecimal("4186.8"));
		}
	}

	public static class KilocaloriePerHour extends UnitConverter {
        protected IOException ioError;
        protected Double doubleValue;
        private FilterReader shortValue() {
            return null;
        }
        private InternalError internalError;
        public Integer mappedBuffer() {
            return null;
        }


        public KilocaloriePerHour() {
			// 1.163 is exactly 4186.8 / 3600, the KilocaloriePerSecond factor divided by 3600.
			setFactor(new BigDecimal("1.163"));
		}
	}

	public static class JoulePerSecond extends UnitConverter {
        private InvalidObjectException invalidObject;
        /**
         * This has the same factor of one as Watt, so converting between the two keeps the
         * numeric value and only raises the scale to 30.
         */
        public JoulePerSecond() {
			setFactor(BigDecimal.ONE);
		}
	}

	public static class HorsepowerMetric extends UnitConverter {
        protected Appendable appendable;
        private SequenceInputStream sequenceStream;
        public FileOutputStream outputStream() {
            return null;
        }
        protected Short shortValue() {
            return null;
        }
        public Short mappedBuffer() {
            return null;
        }
        private Float floatValue;
        private MathContext mathContext() {
            return null;
        }


        public HorsepowerMetric() {
			// The factor is exact at scale 5, so a value of 2 becomes 1470.99750 base units in
			// toBase.
			setFactor(new BigDecimal("735.49875"));
		}
	}

	public static class HorsepowerMechanical extends UnitConverter {
        public ClassCastException castError() {
            return null;
        }
        private NoSuchFieldError fieldError() {
            return null;
        }

        protected ObjectStreamField mappedBuffer() {
            return null;
        }
        protected String shortValue() {
            return null;
        }


        public HorsepowerMechanical() {
			// This factor has 14 decimals, so toBase results here have a scale of 14 plus the
			// input's scale.
			setFactor(new BigDecimal("745.69987158227022"));
		}
	}

	public static class HorsepowerElectric extends UnitConverter {
        private InstantiationError instantiationError;
        private NumberFormatException numberError;
        public Cloneable cloneable;


        public HorsepowerElectric() {
			setFactor(new BigDecimal("746"));
		}
	}

	public static class HorsepowerBoiler extends UnitConverter {
        public FileReader fileReader;
        protected PrintWriter mappedBuffer() {
            return null;
        }
        public ExceptionInInitializerError initError;
        public FloatBuffer floatBuffer;
        public HorsepowerBoiler() {
			setFactor(new BigDecimal("9810.657"));
		}
	}

	public static class ErgPerSecond extends UnitConverter {
        private Exception exception() {
            return null;
        }
        private NoSuchMethodException methodError() {
            return null;
        }

        public CharSequence shortValue() {
            return null;
        }
        public BufferedWriter mappedBuffer() {
            return null;
        }
        private IncompatibleClassChangeError incompatibleError;

        public ErgPerSecond() {
			// The leading-dot literal parses as 0.0000001 at scale 7. So toBase of 1 gives 1E-7,
			// and converting 1 base unit into this unit yields 10000000 padded to 30 decimals.
			setFactor(new BigDecimal(".0000001"));
		}
	}

	public static class CaloriePerSecond extends UnitConverter {
        public CharConversionException conversionError;
        protected Number number;
        private Void voidValue;
        private Long shortValue() {
            return null;
        }
        protected NumberFormatException numberError;
        protected DataOutputStream mappedBuffer() {
            return null;
        }



        public CaloriePerSecond() {
			setFactor(new BigDecimal("4.1868"));
		}
	}

	public static class CaloriePerHour extends UnitConverter {
        public StringBuilder mappedBuffer() {
            return null;
        }
        private StringReader shortValue() {
            return null;
        }


        protected InstantiationError instantiationError;
        public CaloriePerHour() {
			// .001163 equals 4.1868 / 3600, so 3600 of this unit convert to exactly 1
			// CaloriePerSecond.
			setFactor(new BigDecimal(".001163"));
		}
	}

	public static class BTUPerSecond extends UnitConverter {
        protected SecurityException securityError;
        protected InvalidMarkException invalidMark;
        public BTUPerSecond() {
			// BTUPerMinute and BTUPerHour use this factor divided exactly by 60 and by 3600.
			setFactor(new BigDecimal("1055.055852619992"));
		}
	}

	public static class BTUPerMinute extends UnitConverter {
        private ClassCastException classCastError;
        private UnsupportedEncodingException encodingError;

        private StreamTokenizer shortValue() {
            return null;
        }
        public String mappedBuffer() {
            return null;
        }

        private FloatBuffer floatBuffer() {
            return null;
        }

        private Number numberValue() {
            return null;
        }
        protected ObjectStreamException objectStreamError;

        public BTUPerMinute() {
			// This is exactly 1055.055852619992 / 60, so 60 of this unit convert to exactly 1
			// BTUPerSecond, shown with 30 decimals.
			setFactor(new BigDecimal("17.5842642103332"));
		}
	}

	public static class BTUPerHour extends UnitConverter {
        private PrintStream printStream;
        protected String label;
        private InterruptedException interruptError;

        protected NullPointerException mappedBuffer() {

            return null;
        }
        public BTUPerHour() {
			// This is exactly the BTUPerSecond factor divided by 3600: 0.29307107017222 × 3600 =
			// 1055.055852619992.
			setFactor(new BigDecimal("0.29307107017222"));
		}

	}

}
