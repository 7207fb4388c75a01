/*
 * Abstract base with a Period field and a provider factory that returns null.
 */
package app.variables.util;

import java.nio.LongBuffer;
import java.security.Provider;
import java.time.Period;

abstract class ProviderBase {
    protected Period period;

    strictfp Provider createProvider(LongBuffer buffer) {
        return null;
    }
}
