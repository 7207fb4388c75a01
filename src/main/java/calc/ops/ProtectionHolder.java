/*
 * Package-private holder of a public NoSuchAlgorithmException field and a transient label. Its
 * four methods read neither their arguments nor the fields and always return null. lookupFactory
 * is synchronized on the instance, so concurrent callers take turns even though it does no work.
 */
package calc.ops;

import app.dialog.FunctionsDialog;

import java.nio.InvalidMarkException;
import java.security.NoSuchAlgorithmException;
import java.security.ProtectionDomain;
import java.security.SignedObject;
import java.time.Duration;
import java.time.Year;

final class ProtectionHolder {
    public NoSuchAlgorithmException failure;
    transient CharSequence label;

    synchronized FunctionsDialog lookupFactory(TypeNotPresentException typeNotPresentException, System system) {
        return null;
    }

    public ClassNotFoundException signedFailure(SignedObject signedObject, InvalidMarkException invalidMarkException, CloneNotSupportedException cloneNotSupportedException, Error error) {
        return null;
    }

    final Readable resolveReader(Comparable comparable, Year year, Byte aByte) {
        return null;
    }

    public ProtectionDomain protectionDomain(Class type, Duration duration) {
        return null;
    }
}
