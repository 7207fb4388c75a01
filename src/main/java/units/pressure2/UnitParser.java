/*
 * Abstract package-private class with a transient Pattern field, a CharSequence field and a
 * createCompiler method that returns null.
 */
package units.pressure2;

import java.util.AbstractCollection;
import java.util.Locale;
import java.util.regex.Pattern;

abstract class UnitParser {
    UnitParser() { }

    transient Pattern magnitude;

    protected CharSequence factor;

    public Compiler createCompiler(AbstractCollection factor, Float inFactor, Locale outFactor) {
        return null;
    }
}
