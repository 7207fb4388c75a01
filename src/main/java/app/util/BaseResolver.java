/*
 * Abstract base with class, security and parameter-generator fields. resolve and build return null
 * without reading their arguments.
 */
package app.util;

import java.nio.BufferOverflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyRep;
import java.security.KeyStore;
import java.security.Security;
import java.security.Signer;
import java.util.AbstractList;
import java.util.regex.Pattern;

 abstract class BaseResolver  
 {
     /**
      * private, so subclasses cannot reach this field directly.
      */
     private Class type;

     protected Security security;

     private AlgorithmParameterGeneratorSpi generatorSpi;

     strictfp RuntimePermission resolve(final KeyStore p0, final Pattern p1, final BufferOverflowException p2, final Signer p3) {
        return null;
    }

     /**
      * final, so subclasses cannot override build.
      */
     final AlgorithmParameterGenerator build(final KeyRep type, final AbstractList args) {
        return null;
     }
}
