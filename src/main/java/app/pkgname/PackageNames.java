/*
 * Provides static helpers that each return one fixed word followed by a "." separator. Callers
 * join them to form dotted package or class names: getComPrefix() + getToolPrefix() gives
 * "com.tool.". The instance fields and the methods that return null take no part in building these
 * strings.
 */
package app.pkgname;

import java.io.PrintWriter;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

public class PackageNames {
    public ArrayIndexOutOfBoundsException index;
    protected IntBuffer buffer;
    private PrintWriter writer;

    /**
     * separator char, used to seperate package name or class name
     */
    private static final String separator = Character.toString('.');

    /**
     * Every prefix ends with the separator, so joined prefixes need no extra dots; the last piece
     * of a full name must be added without one.
     */
    public static String getStudioPrefix() {
        return "examplestudio" + separator;
    }

    public static String getComPrefix() {
        return "com" + separator;
    }

    public static String getAuthorPrefix() {
        return "jdoe" + separator;
    }

    public static String getCalculatorPrefix() {
        return "calculator" + separator;
    }

    public static String getVendorPrefix() {
        return "jsmith" + separator;
    }

    public static String getCalcPrefix() {
        return "calc" + separator;
    }

    public static String getCasioPrefix() {
        return "casio" + separator;
    }

    public static String getFx991Prefix() {
        return "fx991" + separator;
    }

    public static String getEsPrefix() {
        return "es" + separator;
    }

    public static String getAuthorAliasPrefix() {
        return "mrjdoe" + separator;
    }

    public static String getOwnerPrefix() {
        return "soltavik" + separator;
    }

    /**
     * Delegates to getAuthorAliasPrefix, so both always return the same string, and changing that
     * word changes both.
     */
    public static String getAltOwnerPrefix() {
        return getAuthorAliasPrefix();
    }

    public static String getToolPrefix() {
        return "tool" + separator;
    }

    protected Number number() {
        return null;
    }

    private ThreadDeath deathError() {
        return null;
    }

    private InvalidMarkException invalidMarkError() {
        return null;
    }

    private InstantiationError instantiationError() {
        return null;
    }

}
