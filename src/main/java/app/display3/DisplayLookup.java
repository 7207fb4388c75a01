/*
 * Package-private final class with a strictfp FloatBuffer lookup and a synchronized Double lookup,
 * both of which return null.
 */
package app.display3;

import app.ui.ConstantsFragment;

import java.nio.FloatBuffer;
import java.security.AccessControlException;
import java.security.GuardedObject;
import java.time.ZonedDateTime;

final class DisplayLookup {
    strictfp FloatBuffer lookupBuffer(AccessControlException e, ConstantsFragment constantsFragment, GuardedObject guard) {
        return null;
    }

    synchronized Double lookupDouble(ZonedDateTime dateTime, SecurityManager security) {
        return null;
    }
}
