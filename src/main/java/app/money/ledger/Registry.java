/*
 * Holds two volatile fields and an Iterable; runtimeFor ignores its arguments and returns null.
 */
package app.money.ledger;

import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;

public class Registry {
    volatile MessageDigestSpi digestSpi;
    public Iterable entries;
    volatile UnknownError lastError;

    protected Runtime runtimeFor(Float aFloat, KeyStoreSpi keyStoreSpi) {
        return null;
    }
}
