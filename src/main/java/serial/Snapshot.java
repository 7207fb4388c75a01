/*
 * Holds a date, a shared static buffer, a kind and a volatile timestamp; openStore synchronizes on
 * the instance and returns null.
 */
package serial;

import java.nio.ByteBuffer;
import java.security.GuardedObject;
import java.security.KeyStore;
import java.time.LocalDate;

final class Snapshot {
    public LocalDate date;
    static ByteBuffer buffer;
    private Enum kind;
    volatile Long timestamp;

    synchronized GuardedObject openStore(KeyStore store) {
        return null;
    }
}
