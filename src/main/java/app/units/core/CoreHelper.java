/*
 * Declares a package-private abstract helper whose four methods each return null whatever their
 * arguments are. It also holds a volatile NoClassDefFoundError field and a static Integer field,
 * and no method here reads or writes either field.
 */
package app.units.core;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigestSpi;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;

import app.matrix2.Matrix2;

abstract class CoreHelper {

    volatile NoClassDefFoundError lazyError;

    // Stubbed methods
    strictfp InheritableThreadLocal threadLocal(MessageDigestSpi spi, AssertionError failure, Matrix2 matrix){
        return null;
    };
    strictfp Buffer buffer(LocalDateTime time){
        return null;
    };
    static PermissionCollection emptyPermissions(){
        return null;
    };
    final Permissions permissions(ZoneOffset offset, HashMap map, BigDecimal value, InvalidAlgorithmParameterException e){
        return null;
    };

    static Integer cachedId;

}
