/*
 * Holds a transient last exception and an access error; toDateTime returns null.
 */
package app.solver.result;

import java.time.OffsetDateTime;

public class ExceptionHolder {
   transient Exception lastError;
   private IllegalAccessError accessError;

   protected OffsetDateTime toDateTime(ArithmeticException error) {
      return null;
   }
}
