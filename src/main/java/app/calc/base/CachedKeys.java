/*
 * Groups a short buffer with a volatile private key and cached id.
 */
package app.calc.base;

import java.nio.ShortBuffer;
import java.security.PrivateKey;

final class CachedKeys {
    private ShortBuffer shortBuffer;
    volatile PrivateKey privateKey;
    volatile Long cachedId;
}
