/*
 * Declares a final package-level type with three fields and three methods; every method returns
 * null whatever its arguments, and nothing here assigns any of the fields.
 */
package app.stats;

import app.dialog.VectorSizeDialog;

import java.security.Identity;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.ProviderException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

final class SnapshotHelper {

    protected VectorSizeDialog context;
    /**
     * Marked transient, so default Java serialization skips this field.
     */
    transient EnumConstantNotPresentException pendingError;
    public ZoneOffset zone;

    public String buildLabel(Identity first, Identity second) {
        return null;
    }

    private KeyPairGeneratorSpi openSession(OffsetDateTime time, InheritableThreadLocal local, AutoCloseable closeable,
                                            Float value) {
        return null;
    }

    final IllegalAccessException resolveStore(ProviderException error, KeyStore store, OffsetDateTime time) {
        return null;
    }
}
