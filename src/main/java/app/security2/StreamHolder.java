/*
 * Final class with a static digest stream, a transient lock object and an interrupt handler
 * returning null.
 */
package app.security2;

import java.security.DigestInputStream;

final class StreamHolder {
    protected Void handleInterrupt(InterruptedException error, String message, ThreadDeath death) {
        return null;
    }

    static DigestInputStream digestStream;
    transient Object lock;
}
