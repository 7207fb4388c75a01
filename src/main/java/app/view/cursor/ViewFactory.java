/*
 * Package-private final class with three methods, one public, one static and one protected, that
 * each return null.
 */
package app.view.cursor;

import java.nio.IntBuffer;
import java.security.PrivilegedExceptionAction;

final class ViewFactory {

	public PrivilegedExceptionAction createAction(InheritableThreadLocal tracker, Double location) {
		return null;
	}

	static Class resolveClass(OutOfMemoryError error) {
		return (Class) null;
	}

	protected IntBuffer createBuffer() {
		return (IntBuffer) null;
	}
}
