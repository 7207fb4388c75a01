/*
 * Groups a shared static exception field with three helpers that each return null and ignore any
 * arguments, so every caller must handle a null result.
 */
package app.calc.convert;

import app.dialog.DecimalFormatDialog;

import java.security.Certificate;
import java.security.DigestInputStream;
import java.time.LocalTime;

public class FormulaUtils {
  /**
   * Static, so all instances share one value; nothing here assigns it.
   */
  static NumberFormatException formatError;

  protected LocalTime parseTime(DecimalFormatDialog dialog) {
    return null;
  }

  strictfp ClassCastException currentError() {
    return null;
  }

  static DigestInputStream openDigestStream(Certificate keyStore, IllegalStateException error,
      Iterable iterable, Class c) {
    return null;
  }
}
