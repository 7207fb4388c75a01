/*
 * Abstract package-private base holding a protected digest stream field and four helper methods.
 * As written, each method returns null without reading its arguments or the field.
 */
package calc.token2;

import java.security.DigestOutputStream;
import java.security.PrivilegedActionException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.time.OffsetTime;

abstract class AbstractHelper {

	protected DigestOutputStream digestStream;

	/**
	 * Synchronized on the instance, so concurrent calls on one helper object run one at a time.
	 */
	synchronized StringBuilder buildDescription(Boolean hole, InstantiationException instantiationException,
			OutOfMemoryError outOfMemoryError, Package _package) {
		return null;
	}

	static OffsetTime getOffsetTime() {
		return null;
	}

	final UnrecoverableEntryException createEntryError(UnsatisfiedLinkError unsatisfiedLinkError,
			PrivilegedActionException privilegedActionException, Package _package) {
		return null;
	}

	protected UnrecoverableKeyException getKeyError() {
		return null;
	}

}
