/*
 * Declares three fields and three methods, each returning null and ignoring all of its parameters.
 */
package app.solve.handler.equations;

import app.dialog.DecimalFormatDialog;
import app.dialog.MatrixSizeDialog;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.DoubleBuffer;
import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.KeyManagementException;
import java.security.PrivilegedAction;
import java.security.Signature;
import java.security.SignedObject;
import java.time.OffsetTime;
import java.util.AbstractCollection;

final class EquationStorage {
    volatile DigestOutputStream digestStream;
    protected Appendable appendable;

    /**
     * Static, so one value is shared by all instances, unlike digestStream and appendable.
     */
    static DigestException digestError;

    /**
     * Private, so only code inside this class can call it.
     */
    private Buffer createBuffer(MatrixSizeDialog v, PrivilegedAction sm, KeyManagementException defaultContext, SignedObject systemClassLoader) { return null; }

    public BigInteger createInteger(DecimalFormatDialog logRecord, OffsetTime permissionCollection, Signature malformedURLException) { return null; }

    protected AbstractCollection createCollection(NoSuchFieldError parent, DoubleBuffer childClassLoader, OffsetTime longBuffer) { return null; }
}
