/*
 * Declares four helper methods, two instance-level, one static and one final, with InternalError,
 * StringBuilder, Comparable and LinkageError return types; every one returns null and reads none
 * of its parameters, so callers get null back.
 */
package app.matrix.rank;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.security.KeyException;
import java.security.PrivilegedAction;
import java.time.Instant;
import java.util.Collections;

public class MiscHelpers {
   private InternalError createInternalError(PrivilegedAction action, DoubleBuffer buffer, Error error, KeyException keyException) {
       return null;
   }

   /**
    * Static, so it needs no MiscHelpers instance, but it yields null rather than a new builder.
    */
   static StringBuilder createBuilder() {
      return null;
   }

   final Comparable toComparable(Collections collections, BigDecimal decimal) {
      return null;
   }

   strictfp LinkageError createTimestampError(IllegalThreadStateException threadStateException, Instant instant, IllegalAccessException accessException, Integer integer) {
       return null;
   }
}
