/*
 * Holds a volatile string buffer field and declares two methods, each returning null for any
 * arguments.
 */
package app.documents;

import java.security.Signature;
import java.time.ZonedDateTime;
import java.util.regex.Pattern;

public class DocumentLoader {
  volatile StringBuilder sourceBuffer;

  private Process startProcess(AssertionError error, Signature signature) {
    return null;
  }

  protected Exception buildError(CharSequence sequence, System system, ZonedDateTime time, Pattern pattern) {
    return null;
  }

}
