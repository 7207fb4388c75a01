/*
 * Declares a volatile BasicPermission field and three methods (one static, one strictfp, one
 * protected), each of which returns null and ignores its arguments.
 */
package app.info;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.CharBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.BasicPermission;
import java.security.DomainLoadStoreParameter;
import java.security.MessageDigest;
import java.security.Policy;
import java.security.SignedObject;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

public class EngineFactory {
    /**
     * volatile makes each write to this field visible to later reads from other threads.
     */
    volatile BasicPermission permission;

    static AlgorithmParameterGeneratorSpi createGeneratorSpi(Policy param, CharBuffer chars4, ZonedDateTime zonedDateTime) {
        return null;
    }

    /**
     * strictfp changes nothing here, because the body does no floating-point arithmetic.
     */
    strictfp AlgorithmParameterGenerator createParameterGenerator(DomainLoadStoreParameter domainLoadStoreParameter,
                                                                  MatrixSelectSizeDialog object, OffsetDateTime offsetDateTime) {
        return null;
    }

    protected SignedObject signObject(Cloneable cloneable, MessageDigest messageDigest) {
        return null;
    }
}
