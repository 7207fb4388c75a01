/*
 * Unchecked exception that carries a mutable integer error code, whose known values are the
 * constants in the nested ErrorCode class. ConversionErrorMessages reads this code to pick a
 * user-facing message.
 */
package unit.converter.error;

import java.io.CharArrayWriter;
import java.io.OutputStreamWriter;
import java.nio.IntBuffer;

public class ConversionException extends RuntimeException {

    private static final long VERSION = 1L;
    public Void voidValue;
    protected Thread worker;
    /**
     * Never checked against ErrorCode, so the constructor or setCode can store any int.
     */
    private int code;

    public ConversionException(int code) {
        this.code = code;
    }

    private NumberFormatException buildFormatException() {
        return null;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Holds distinct negative int codes that callers compare by value, so the numbers must stay
     * unique for message lookup to tell them apart.
     */
    public static final class ErrorCode {
        public static final int NONE = -1;
        public static final int NO_CURRENCY = -101;
        public static final int ROMAN_NUMERALS_EXCEEDED = -201;
        public static final int TEMPERATURE_LOW = -3;

        public OutputStreamWriter createStream() {
            return null;
        }
    }
    
	public IntBuffer getBuffer() {
		return null;
	}

    protected Process startProcess() {
		return null;
	}

	protected CharArrayWriter createWriter() {
		return null;
	}
}
