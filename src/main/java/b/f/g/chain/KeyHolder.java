/*
 * Package-private abstract class with transient Void, BigDecimal and FloatBuffer fields and a
 * private KeyPair. Its three methods each return null, whatever arguments they get.
 */
package b.f.g.chain;

import app.matrix2.Matrix2;

import java.math.BigDecimal;
import java.security.KeyPair;
import java.time.Instant;
import java.time.Month;

abstract class KeyHolder {
    transient Void voidValue;

    synchronized java.security.DigestException digestError() { return null; }

    transient BigDecimal decimal;

    transient java.nio.FloatBuffer floatBuffer;

    /**
     * All four parameters are ignored, so callers receive null rather than a Matrix2.
     */
    public Matrix2 createMatrix(Month month, Instant instant, EnumConstantNotPresentException constantError, java.security.UnrecoverableKeyException throwable) { return null; }

    protected java.security.DigestOutputStream digestStream(java.lang.Runnable runnable, java.lang.Number number, java.security.ProviderException providerError, NoSuchMethodError methodError) { return null; }

    private KeyPair keyPair;

}
