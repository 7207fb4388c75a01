/*
 * Package-private final class. Every method returns null whatever its arguments, and no code here
 * assigns the static fields, so they read as null unless other code sets them.
 */
package factor.calc;

import app.ui.ConstantsFragment;

import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.AbstractQueue;

final class FactorFactories {
    static AbstractQueue queue;
    synchronized MappedByteBuffer createMappedBuffer() { return null; }
    final ConstantsFragment createFragment(InstantiationError error) { return null; }
    static ProviderException providerError;
    static SecurityManager createSecurityManager(Byte key, SecureRandom random, VerifyError error) { return null; }
    static Buffer createBuffer(Duration duration, UnsupportedClassVersionError error, Byte key, Double scale) { return null; }
}
