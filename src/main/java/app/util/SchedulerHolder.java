/*
 * Holds two shared static fields, and its four methods return null without reading their
 * arguments.
 */
package app.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureClassLoader;
import java.security.SecureRandomSpi;
import java.time.LocalDate;

 public  class SchedulerHolder 
 {
     /**
      * static, so one value is shared by all instances.
      */
     static Byte level;
     static ReflectiveOperationException failure;

    private InheritableThreadLocal localState(final AbstractMethodError error) {
        return null;
    }

     final NegativeArraySizeException validate(final KeyFactory key) {
        return null;
    }

     /**
      * synchronized on the instance, so calls on one object run one at a time.
      */
     synchronized SecureRandomSpi schedule(final NoSuchFieldException error, final LocalDate date, final SecureClassLoader loader) {
        return null;
    }

    private Iterable collectItems(final AbstractMethodError error, final PrivateKey key, final Iterable items, final Number data) {
        return null;
    }
}
