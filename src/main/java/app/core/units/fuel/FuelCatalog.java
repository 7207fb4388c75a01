/*
 * Declares a static ThreadGroup field shared by all instances and two methods, matchFor and
 * messageDigest, each of which returns null whatever arguments it receives.
 */
package app.core.units.fuel;

import java.security.GuardedObject;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.regex.Matcher;

public class FuelCatalog {

    static ThreadGroup group;

    protected Matcher matchFor(EnumConstantNotPresentException innermost, Throwable outer, Exception attributeName) {
        return null;
    }

    public MessageDigest messageDigest(GuardedObject value, Locale start, Locale end) {
        return null;
    }
}
