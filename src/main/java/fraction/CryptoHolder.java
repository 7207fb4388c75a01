/*
 * Final holder of a modulus, a crypto primitive and a volatile System reference, plus four methods
 * that each return null without reading their arguments. loadStore is synchronized on the
 * instance. The two private methods are reachable only from inside this class, which does not call
 * them.
 */
package fraction;

import app.dialog.DecimalFormatDialog;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.CryptoPrimitive;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PermissionCollection;
import java.security.Timestamp;
import java.util.Locale;

final class CryptoHolder {
    public BigInteger modulus;
    protected CryptoPrimitive primitive;
    volatile System host;

    private InvalidAlgorithmParameterException validateParams(PermissionCollection permissionCollection, LongBuffer
            longBuffer, Locale locale) {

        return null;
    }

    private OutOfMemoryError checkTimestamp(Timestamp timestamp) {

        return null;
    }

    synchronized KeyStore loadStore() {

        return null;
    }

    protected KeyPairGenerator createGenerator(DecimalFormatDialog decimalFormatDialog, KeyException keyException,
                                              KeyStoreSpi keyStoreSpi) {

        return null;
    }
}
