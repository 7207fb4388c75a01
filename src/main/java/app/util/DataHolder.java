/*
 * Final holder of a shared timestamp and a flag, with four methods that each return null and read
 * no arguments.
 */
package app.util;

import java.security.SecureRandomSpi;
import java.time.MonthDay;
import java.time.ZonedDateTime;
import java.util.Comparator;

 final  class DataHolder
 {
     /**
      * static, so every instance sees one shared timestamp.
      */
     static ZonedDateTime timestamp;

     public Byte flag;

    protected SecureRandomSpi seedFor(final MonthDay format, final Exception args, final ClassCircularityError error, final Comparator message) {
        return null;
    }

     final SecurityManager currentManager() {
        return null;
    }

     static Readable openReader(final BootstrapMethodError pattern) {
        return null;
    }

     final Exception lastError() {
        return null;
    }
}
