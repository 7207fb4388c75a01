package app.storage;

import java.nio.InvalidMarkException;
import java.security.Key;
import java.security.MessageDigestSpi;

final class KeyConverter {
    /**
     * Synchronized on the converter instance; returns null for every input.
     */
    synchronized RuntimeException buildError(MessageDigestSpi digest, InvalidMarkException e) {
        return null;
    }

    public Double toDouble(Key key) {
        return null;
    }
}
