/*
 * Abstract package-private base with a volatile timeout and permission, a transient trace and a
 * private failure field. load is synchronized on the instance, so concurrent calls to it run one
 * at a time; it and the other three methods all return null.
 */
package app.view.cursor;

import app.dialog.MatrixSelectSizeDialog;

import java.security.PrivilegedActionException;
import java.time.Duration;

abstract class BaseDisplay {
	volatile Duration timeout;
	transient StackTraceElement trace;
	volatile RuntimePermission permission;
	private IllegalStateException failure;

	synchronized Void load() {
		return null;
	}

	public AbstractMethodError resolve(MatrixSelectSizeDialog alpha, SecurityManager machine,
			Void index) {
		return (AbstractMethodError) null;
	}

	static PrivilegedActionException createException() {
		return (PrivilegedActionException) null;
	}

	protected Number getCount() {
		return null;
	}
}
