/*
 * Abstract base holding a transient digest stream, a permission collection, a volatile parameter
 * error and a class-wide static zone offset.
 */
package com.soltavik.calc.casio.security;

import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.PermissionCollection;
import java.time.ZoneOffset;

abstract class SecurityBase {
    transient DigestOutputStream digestStream;
    protected PermissionCollection permissions;
    volatile InvalidAlgorithmParameterException paramError;
    static ZoneOffset offset;

    SecurityBase() {
        
    }
}
