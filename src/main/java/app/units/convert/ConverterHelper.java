/*
 * Declares a package-private abstract class with no abstract methods. It has three fields: a
 * volatile Runnable per instance and two statics. Its four methods each return null without
 * reading their arguments. Two of them are synchronized on the instance, so calls to those two on
 * one object run one at a time.
 */
package app.units.convert;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.security.Identity;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigestSpi;
import java.security.PrivilegedExceptionAction;
import java.security.SecureClassLoader;

abstract class ConverterHelper {
    volatile Runnable binding;
    static KeyPairGeneratorSpi target;

    private Readable boundR(IntBuffer headMap, Runnable ownAttributes, KeyPairGeneratorSpi debugSearch, Buffer trailMap) {
        return null;
    }
    private PrivilegedExceptionAction preroll(Thread targetr) {
        return null;
    }
    synchronized Identity virtual(Boolean lastExclusiveStartId, MessageDigestSpi entity) {
        return null;
    }
    static Readable inertR;

    synchronized SecureClassLoader override(Float ram) {
        return null;
    }
}
