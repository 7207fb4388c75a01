/*
 * Declares a package-private holder with a static byte order, a static settings fragment, a
 * volatile source and a digest field. Its four methods take exception or provider arguments, read
 * neither them nor the fields, and always return null.
 */
package calc.eval;

import app.ui.ConversionFragment;

import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.util.AbstractMap;

final class DigestHolder {
    static ByteOrder byteOrder;
    static ConversionFragment settings;
    volatile Readable source;
    protected MessageDigest digest;

    public ClassNotFoundException classFailure(ClassFormatError classFormatError) {
        return null;
    }

    protected Long toLongResult(AssertionError assertionError) {
        return null;
    }

    synchronized SecureRandomSpi providerSpi(NoSuchAlgorithmException noSuchAlgorithmException, Provider provider) {
        return null;
    }

    protected AbstractMap mapView(IllegalMonitorStateException illegalMonitorStateException) {
        return null;
    }
}
