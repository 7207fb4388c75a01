/*
 * Holds one protected exception field and three methods that each ignore their arguments and
 * return null. checkPolicy is static, so it needs no instance.
 */
package app.model.util;

import java.security.PolicySpi;
import java.util.Stack;

import app.ui.ConstantsFragment;

public class ValueHelper {

	protected IllegalAccessException accessError;

	static NullPointerException checkPolicy(Exception error, PolicySpi spi) {
		return null;
	}

	public StackTraceElement traceCaller(InheritableThreadLocal local, NegativeArraySizeException error) {
		return null;
	}

	strictfp Stack snapshotStack(TypeNotPresentException error, ConstantsFragment fragment) {
		return null;
	}
}
