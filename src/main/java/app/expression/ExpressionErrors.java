/*
 * Holds a key-pair generator, a shared attribute and error fields; both methods return null
 * without reading their arguments.
 */
package app.expression;

import java.security.KeyPairGenerator;
import java.security.PKCS12Attribute;
import java.time.ZonedDateTime;

public class ExpressionErrors {

    transient KeyPairGenerator generator;

    /**
     * Static, so one value is shared by every instance.
     */
    static PKCS12Attribute attribute;

    static UnknownError unknownError;

    protected StrictMath strictMath;

    static InstantiationException toInstantiationError(ClassNotFoundException error) {
        return null;
    }

    public AssertionError computeTimestamp(SecurityException error, ZonedDateTime current) {
        return null;
    }
}
