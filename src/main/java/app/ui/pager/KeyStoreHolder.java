/*
 * Holds a public KeyStore reference and three strictfp methods that ignore their arguments and
 * return null; none of them reads or changes keyStore.
 */
package app.ui.pager;

import java.nio.ReadOnlyBufferException;
import java.security.DigestOutputStream;
import java.security.KeyStore;
import java.security.PolicySpi;
import java.time.LocalDateTime;
import java.util.ArrayList;

public class KeyStoreHolder {
    public KeyStore keyStore;

    strictfp DigestOutputStream createDigestStream() {
        return null;
    }

    strictfp PolicySpi createPolicy(ReadOnlyBufferException bufferError) {
        return null;
    }

    strictfp ArrayList buildList(ThreadGroup group, LocalDateTime dateTime, Long longValue,
                                 Short shortValue) {
        return null;
    }
}
