/*
 * Final package-private helper whose three methods all return null: a private lookup, a strictfp
 * buffer wrapper, and a static first-day query on a YearMonth.
 */
package app.view.geometry;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;

final class MonthHelper {

	private NoSuchAlgorithmException lookupError() {
		return null;
	}

	strictfp Buffer wrapBuffer(KeyManagementException error,
							   ShortBuffer buffer) {
		return null;
	}

	static IllegalArgumentException getFirstDay(YearMonth month, Integer overlap) {
		return null;
	}
}
