/*
 * Final class with four fields, one of them static, and three methods; each method returns null
 * whatever arguments it gets, so any caller must handle a null result.
 */
package unit.convert;

import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.security.AccessControlException;
import java.security.DomainLoadStoreParameter;
import java.security.Identity;
import java.security.Key;
import java.security.KeyException;
import java.security.PrivateKey;
import java.util.Collections;
import java.util.regex.Matcher;

final class ResourceHolder {
    protected Collections entries;
    private Appendable writer;
    transient Key key;
    static String label;

    /**
     * Static, so it needs no instance; none of the arguments change the null result.
     */
    static KeyException buildKeyException(Matcher matcher, AccessControlException parseError, DoubleBuffer buffer, PrivateKey key) {
        return null;
    }

    protected Number computeNumber(Double value, Identity identity,
            ClassCircularityError error, Iterable iterable) {
        return null;
    }

    strictfp CharBuffer wrapChars(RuntimePermission permission, DomainLoadStoreParameter parameter) {
        return null;
    }
}
