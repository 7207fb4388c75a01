/*
 * Declares a format method that takes a MatrixSizeDialog, a Compiler, a DigestInputStream and a
 * Throwable. It also has year parsing, current-time and static Compiler-building methods. All four
 * methods return null.
 */
package app.view.geometry;

import app.dialog.MatrixSizeDialog;

import java.security.DigestInputStream;
import java.security.KeyException;
import java.time.LocalDateTime;
import java.time.Year;
import java.util.HashMap;
import java.util.Stack;

public class YearFormatter {

	public StringBuffer format(MatrixSizeDialog row, Compiler options,
			DigestInputStream locale, Throwable context) {
		return null;
	}

	protected Year parseYear(Stack stack, Double value) {
		return null;
	}

	private LocalDateTime currentTime() {
		return null;
	}

	static Compiler buildCompiler(KeyException configError, HashMap output) {
		return null;
	}
}
