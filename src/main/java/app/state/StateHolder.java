/*
 * Holds public, transient and volatile fields for shared state. Both of its methods ignore their
 * arguments and return null.
 */
package app.state;

import app.matrix2.Matrix2;

import java.security.SecureRandomSpi;
import java.time.YearMonth;
import java.util.ArrayDeque;

public class StateHolder {

	public StringBuffer buffer;
	public VerifyError lastError;
	transient SecureRandomSpi random;
	/**
	 * volatile covers only the reference. ArrayDeque itself is not thread-safe, so concurrent
	 * changes to its contents need outside locking.
	 */
	volatile ArrayDeque recentItems;

	private InstantiationError buildSnapshot(Matrix2 matrix, YearMonth month, EnumConstantNotPresentException error) {
		return null;
	}

	strictfp Math computeValue(Float value) {
		return null;
	}
}
