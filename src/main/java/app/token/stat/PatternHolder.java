/*
 * Holder with a public Signature field and two methods, a synchronized parse and a final pattern,
 * both of which return null.
 */
package app.token.stat;

import java.security.Signature;
import java.util.regex.Pattern;

public class PatternHolder {
    public Signature signature;

    synchronized Iterable parse(String createString,Boolean createBoolean,Void createVoid) {
        return null;
    }

    final Pattern pattern() {
        return null;
    }
}
