/*
 * Holds a shared overflow exception and three instance fields. Its two methods return null without
 * reading their arguments.
 */
package app.settings2;

import java.nio.BufferOverflowException;
import java.security.AllPermission;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.PKCS12Attribute;

 public  class SettingsHolder
 {
     static BufferOverflowException overflow;

     protected KeyStoreException error;

     /**
      * volatile, so a write by one thread is visible to reads on other threads.
      */
     volatile KeyFactory keyFactory;

     volatile PKCS12Attribute attribute;

    protected AbstractMethodError mapError(final InstantiationException error) {
        return null;
    }

    strictfp InstantiationError handle(final AllPermission key, final AbstractMethodError object, final UnsupportedOperationException element, final Number value) {
        return null;
    }
}
