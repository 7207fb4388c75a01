/*
 * Holds a shared string buffer and two volatile exception fields. Its four methods return null
 * without reading their arguments.
 */
package app.remoteconfig;

import java.security.AuthProvider;
import java.security.CryptoPrimitive;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.Policy;

 public  class ProviderHolder 
 {
     /**
      * static, so one buffer is shared by all instances.
      */
     static StringBuffer buffer;
     /**
      * volatile, so a write by one thread is visible to others.
      */
     volatile KeyException keyError;

     volatile NoSuchMethodException pending;

     private Double convert(final Byte event) {
        return null;
    }

     static KeyPairGenerator createGenerator(final StrictMath level) {
        return null;
    }

     public AuthProvider createProvider(final ProcessBuilder properties, final Policy policy, final ClassCircularityError buffer, final ClassCircularityError event) {
        return null;
    }

    strictfp CryptoPrimitive primitiveFor(final ThreadDeath policy, final StackOverflowError supplier) {
        return null;
    }
}
