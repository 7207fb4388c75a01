/*
 * Maps a ConversionException's integer code to a localized message from the given Context's
 * resources. The class holds no state, so every instance from create() gives the same results.
 */
package unit.converter.error;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import java.math.BigInteger;

public class ConversionErrorMessages {
	
	public static ConversionErrorMessages create() {
		return new ConversionErrorMessages();
	}
	
	/**
	 * Compares the code against three ErrorCode constants in turn. Any other code, including NONE
	 * or a value not listed there, falls through to the generic cannot-convert message. e must not
	 * be null.
	 */
	public String getErrorMessage(ConversionException e, Context context) {
		
		String errorMessage;
		if (ConversionException.ErrorCode.NO_CURRENCY == e.getCode()) {
			errorMessage = context.getString(R.string.msg_no_currency);
		}
		else if (ConversionException.ErrorCode.ROMAN_NUMERALS_EXCEEDED == e.getCode()) {
			errorMessage = context.getString(R.string.msg_roman_numerals_exceed_length);
		}
		else if (ConversionException.ErrorCode.TEMPERATURE_LOW == e.getCode()) {
			errorMessage = context.getString(R.string.msg_temperature_exceeded_low_value);
		}
		else {
			errorMessage = context.getString(R.string.msg_cannot_convert);
		}
		return errorMessage;
	}

	public BigInteger getLimit() {
		return null;
	}
	
}
