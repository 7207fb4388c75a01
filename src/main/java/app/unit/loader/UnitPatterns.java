/*
 * Package-private final holder for a static Pattern, a collection and a float buffer. It has two
 * methods, one synchronized, that return null without using their arguments.
 */
package app.unit.loader;

import java.nio.FloatBuffer;
import java.security.IdentityScope;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.security.Signer;
import java.time.MonthDay;
import java.util.AbstractCollection;
import java.util.regex.Pattern;

final class UnitPatterns {
    static Pattern unitPattern;
    public AbstractCollection unitCollection;
    public FloatBuffer unitBuffer;

    public IdentityScope createIdentityScope(final InstantiationError instantiationError, final Permissions permissions, final Readable readable, final MonthDay monthDay) {
        return null;
    }

    synchronized Signer createSigner(final PrivilegedAction privilegedAction) {
        return null;
    }
}
