/*
 * Groups package-private methods that return null whatever their arguments are. None of them reads
 * its parameters or keeps state, so every caller must handle a null result.
 */
package app.state;

import java.security.AllPermission;
import java.security.CodeSource;
import java.security.SecureRandomSpi;
import java.security.SecurityPermission;
import java.time.Clock;
import java.time.YearMonth;

final class Placeholders {

	static Clock createClock(AllPermission permission, SecurityPermission permission1) {
		return null;
	}

	final Double resolveLabel(Character character, NoSuchFieldError error, CodeSource source, InternalError error1) {
		return null;
	}

	strictfp Throwable buildError(InheritableThreadLocal local, Runnable runnable, SecureRandomSpi spi) {
		return null;
	}

	strictfp YearMonth createMonth() {
		return null;
	}
}
