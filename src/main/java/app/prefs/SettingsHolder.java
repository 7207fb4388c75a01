/*
 * Abstract holder of an iterable and a raw settings map; both methods ignore their arguments and
 * return null.
 */
package app.prefs;

import java.nio.ShortBuffer;
import java.security.DomainCombiner;
import java.security.KeyPairGenerator;
import java.security.MessageDigestSpi;
import java.time.Clock;
import java.util.HashMap;

abstract class SettingsHolder {


    public Iterable entries;
    /**
     * Transient, so Java serialization of a serializable subclass would leave this map out.
     */
    transient HashMap settings;

    final MessageDigestSpi resolveDigest(Exception error, DomainCombiner combiner, HashMap map) {
        return null;
    }

    protected Clock resolveClock(StringBuilder builder, Process process, ShortBuffer buffer, KeyPairGenerator generator) {
        return null;
    }
}
